/* The ITG-3200 gyroscope through Linux i2c-dev. */
#include <jni.h>
#include <fcntl.h>
#include <stdlib.h>
#include <unistd.h>
#include <sys/ioctl.h>
#include <linux/i2c-dev.h>

#define DLPF_FS 0x16
#define FS_SEL_2000 0x18
#define TEMP_OUT_H 0x1B
#define READ_BUFFER_LENGTH 8
#define LSB_PER_DEG_PER_SEC 14.375f
#define CALIBRATION_SAMPLES 20
#define JNI(type, name, ...) \
  JNIEXPORT type JNICALL Java_cysanix_javaupm_1itg3200JNI_##name(JNIEnv *env, jclass cls, ##__VA_ARGS__)
#define METHOD(type, name) JNI(type, Itg3200_1##name, jlong handle, jobject self)
#define GYRO ((itg3200 *)(intptr_t)handle)

typedef struct {
  int fd;
  short values[4]; /* temperature, X, Y, Z */
  float offsets[3];
} itg3200;

static jint update(itg3200 *gyro) {
  unsigned char buffer[READ_BUFFER_LENGTH] = {TEMP_OUT_H};
  if (write(gyro->fd, buffer, 1) != 1 || read(gyro->fd, buffer, sizeof buffer) != sizeof buffer)
    return -1;
  for (int i = 0; i < 4; i++)
    gyro->values[i] = buffer[2 * i] << 8 | buffer[2 * i + 1];
  return 0;
}

JNI(jstring, getVersion) {
  return (*env)->NewStringUTF(env, VERSION);
}

JNI(jint, READ_1BUFFER_1LENGTH_1get) {
  return READ_BUFFER_LENGTH;
}

JNI(jlong, new_1Itg3200, jint bus) {
  char path[32];
  unsigned char scale[] = {DLPF_FS, FS_SEL_2000};
  snprintf(path, sizeof path, "/dev/i2c-%d", bus);
  int fd = open(path, O_RDWR);
  if (ioctl(fd, I2C_SLAVE, 0x68) < 0 || write(fd, scale, 2) != 2) {
    close(fd);
    (*env)->ThrowNew(env, (*env)->FindClass(env, "java/lang/RuntimeException"), path);
    return 0;
  }
  itg3200 *gyro = calloc(1, sizeof *gyro);
  gyro->fd = fd;
  return (intptr_t)gyro;
}

METHOD(void, calibrate) {
  float sums[3] = {0};
  for (int n = 0; n < CALIBRATION_SAMPLES; n++, usleep(5000)) {
    update(GYRO);
    for (int i = 0; i < 3; i++)
      sums[i] += GYRO->values[i + 1];
  }
  for (int i = 0; i < 3; i++)
    GYRO->offsets[i] = sums[i] / CALIBRATION_SAMPLES;
}

METHOD(jfloat, getTemperature) {
  return 35 + (GYRO->values[0] + 13200) / 280.0f;
}

METHOD(jfloatArray, getRotation) {
  jfloat rotation[3];
  jfloatArray array = (*env)->NewFloatArray(env, 3);
  for (int i = 0; i < 3; i++)
    rotation[i] = (GYRO->values[i + 1] - GYRO->offsets[i]) / LSB_PER_DEG_PER_SEC;
  (*env)->SetFloatArrayRegion(env, array, 0, 3, rotation);
  return array;
}

METHOD(jshortArray, getRawValues) {
  jshortArray array = (*env)->NewShortArray(env, 3);
  (*env)->SetShortArrayRegion(env, array, 0, 3, GYRO->values + 1);
  return array;
}

METHOD(jshort, getRawTemp) {
  return GYRO->values[0];
}

METHOD(jint, update) {
  return update(GYRO);
}

JNI(void, delete_1Itg3200, jlong handle) {
  close(GYRO->fd);
  free(GYRO);
}
