package cysanix;

public class Itg3200 {
  /**
   * Native object handle; 0 means none or already released.
   */
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;
  
  protected Itg3200(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(Itg3200 obj) {
    // A null wrapper maps to handle 0.
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  /**
   * Ownership is cleared before the native free, so repeat calls free at most once; the handle
   * becomes 0 either way.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        javaupm_itg3200JNI.delete_Itg3200(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  //! Instantiates an ITG-3200 object
  //! 
  //! param bus I2C bus to use
  public Itg3200(int bus) {
    // This wrapper owns the new native object, so delete frees it.
    this(javaupm_itg3200JNI.new_Itg3200(bus), true);
  }

  //! Calibrates the ITG-3200
  public void calibrate() {
    // Passing this keeps the wrapper reachable, so finalize cannot free the object mid-call.
    javaupm_itg3200JNI.Itg3200_calibrate(swigCPtr, this);
  }

  //! Returns the temperature in Celsius
  //! 
  public float getTemperature() {
    return javaupm_itg3200JNI.Itg3200_getTemperature(swigCPtr, this);
  }

  //! Returns the rotation values in degrees per second of each axis
  //! 
  public float[] getRotation() {
    return javaupm_itg3200JNI.Itg3200_getRotation(swigCPtr, this);
  }

  //! Returns an array of the raw values from the ITG-3200
  //!
  public short[] getRawValues() {
    return javaupm_itg3200JNI.Itg3200_getRawValues(swigCPtr, this);
  }

  //! Returns the raw temperature value from the ITG-3200
  //! 
  public short getRawTemp() {
    return javaupm_itg3200JNI.Itg3200_getRawTemp(swigCPtr, this);
  }

  //! Updates the sensor readings and returns a status code
  //!
  public int update() {
    return javaupm_itg3200JNI.Itg3200_update(swigCPtr, this);
  }

}
