/*
 * Declares the native entry points for the sensor, each taking the object's pointer and its Java
 * owner; a static block loads the shared library first, ending the process on failure.
 */
package cysanix;

public class javaupm_itg3200JNI {
  public final static native String getVersion();
  public final static native int READ_BUFFER_LENGTH_get();
  public final static native long new_Itg3200(int bus);
  public final static native void Itg3200_calibrate(long cPtr, Itg3200 obj);
  public final static native float Itg3200_getTemperature(long cPtr, Itg3200 obj);
  public final static native float[] Itg3200_getRotation(long cPtr, Itg3200 obj);
  public final static native short[] Itg3200_getRawValues(long cPtr, Itg3200 obj);
  public final static native short Itg3200_getRawTemp(long cPtr, Itg3200 obj);
  public final static native int Itg3200_update(long cPtr, Itg3200 obj);
  public final static native void delete_Itg3200(long cPtr);
  static {
    try {
        // Runs once at class initialization, before any native method can be called.
        System.loadLibrary("javaupm_itg3200");
    } catch (UnsatisfiedLinkError e) {
      System.err.println("Native code library (javaupm_itg3200) failed to load. \n" + e);
      // Exit status 1 stops the process instead of propagating the link error.
      System.exit(1);
    }
  }
}
