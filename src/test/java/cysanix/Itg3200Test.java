/*
 * Writes fake registers as bus 0's file under I2C_STUB_DIR, then checks how Itg3200 reads, scales,
 * calibrates and fails.
 */
package cysanix;

import static org.junit.Assert.*;

import java.nio.ByteBuffer;
import java.nio.file.*;
import org.junit.Test;

public class Itg3200Test {
  static Path registers(int... temperatureXYZ) throws Exception {
    // Four big-endian shorts fill bytes 0x1B to 0x22, the end of the buffer.
    ByteBuffer bytes = ByteBuffer.allocate(0x23).position(0x1B); // TEMP_OUT_H
    for (int word : temperatureXYZ)
      bytes.putShort((short) word);
    return Files.write(Path.of(System.getenv("I2C_STUB_DIR"), "i2c-0"), bytes.array());
  }

  @Test
  public void version() {
    assertEquals("1.0", javaupm_itg3200.getVersion());
    assertEquals(8, javaupm_itg3200.READ_BUFFER_LENGTH);
  }

  @Test
  public void readsCalibratesAndFails() throws Exception {
    Path file = registers(-12640, 115, -230, 575);
    Itg3200 gyro = new Itg3200(0);
    assertEquals(0, gyro.update());
    assertEquals(0x18, Files.readAllBytes(file)[0x16]);
    assertArrayEquals(new short[] {115, -230, 575}, gyro.getRawValues());
    assertEquals(-12640, gyro.getRawTemp());
    // 115, -230 and 575 all divide by 14.375 to give 8, -16 and 40.
    assertArrayEquals(new float[] {8, -16, 40}, gyro.getRotation(), 0);
    assertEquals(37, gyro.getTemperature(), 0);
    gyro.calibrate();
    registers(0, 230, -460, 575);
    gyro.update();
    // Consistent with the first readings kept as offsets: 230-115=115 gives 8, while 575-575 gives
    // 0.
    assertArrayEquals(new float[] {8, -16, 0}, gyro.getRotation(), 0);
    // Ends one byte before the Z word does, so the read should fail.
    Files.write(file, new byte[0x22]);
    assertNotEquals(0, gyro.update());
    gyro.delete();
    gyro.delete();
    assertThrows(RuntimeException.class, () -> new Itg3200(9));
  }
}
