/*
 * Opens the gyro on the bus given as the first argument or 0, calibrates it, then prints five
 * readings a second apart.
 */
import cysanix.*;
import java.util.Arrays;

public class Itg3200Example {
  public static void main(String[] args) throws Exception {
    System.out.println(javaupm_itg3200.getVersion());
    Itg3200 gyro = new Itg3200(args.length > 0 ? Integer.parseInt(args[0]) : 0);
    gyro.calibrate();
    for (int i = 0; i < 5; i++, Thread.sleep(1000)) {
      gyro.update();
      System.out.println(Arrays.toString(gyro.getRotation()) + " deg/s " + gyro.getTemperature() + " C");
    }
  }
}
