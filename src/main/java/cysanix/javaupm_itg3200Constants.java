/*
 * Holds a buffer length fetched from native code when the interface initializes.
 */
package cysanix;

public interface javaupm_itg3200Constants {
  public final static int READ_BUFFER_LENGTH = javaupm_itg3200JNI.READ_BUFFER_LENGTH_get();
}
