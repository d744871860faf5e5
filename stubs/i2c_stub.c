/* Stand-in for the kernel's /dev/i2c-N with the chip on it: the register file $I2C_STUB_DIR/i2c-N. */
#define _GNU_SOURCE
#include <dlfcn.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <unistd.h>

#define REAL(function) ((__typeof__(&function))dlsym(RTLD_NEXT, #function))
#define STUBBED(fd) ((unsigned)(fd) < sizeof stubbed && stubbed[fd])

static char stubbed[1024];

int open(const char *path, int flags, int mode) {
  char file[4096];
  if (strncmp(path, "/dev/i2c-", 9))
    return REAL(open)(path, flags, mode);
  snprintf(file, sizeof file, "%s/%s", getenv("I2C_STUB_DIR"), path + 5);
  int fd = REAL(open)(file, flags, mode);
  if ((unsigned)fd < sizeof stubbed)
    stubbed[fd] = 1;
  return fd;
}

int ioctl(int fd, unsigned long request, void *argument) {
  return STUBBED(fd) ? 0 : REAL(ioctl)(fd, request, argument);
}

ssize_t write(int fd, const void *buffer, size_t length) {
  if (!STUBBED(fd))
    return REAL(write)(fd, buffer, length);
  lseek(fd, *(const unsigned char *)buffer, SEEK_SET);
  return REAL(write)(fd, buffer + 1, length - 1) + 1;
}

int close(int fd) {
  if (STUBBED(fd))
    stubbed[fd] = 0;
  return REAL(close)(fd);
}
