/*
 * Returns the native library's version string by delegating to the JNI binding.
 */
package cysanix;

public class javaupm_itg3200 implements javaupm_itg3200Constants {
  public static  String getVersion() {
    return javaupm_itg3200JNI.getVersion();
  }

}
