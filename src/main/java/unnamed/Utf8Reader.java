/*
 * Decodes a UTF-8 byte stream into UTF-16 chars and splits four-byte sequences into surrogate
 * pairs. It rejects overlong forms, encoded surrogates and code points above U+10FFFF with
 * IOException. Two pieces of state link the calls: pendingChar holds a low surrogate still owed to
 * the caller, and the first bufferedCount bytes of buffer hold a sequence that a bulk read could
 * not finish. read() and read(char[], int, int) both use up pendingChar and then the carried bytes
 * before taking more from the stream, and skip works through the bulk read.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;

public final class Utf8Reader extends Reader {
  public final InputStream input;
  /**
   * -1 means no char is owed; any other value is a low surrogate from a four-byte sequence,
   * returned before any new byte is decoded.
   */
  public int pendingChar = -1;
  /**
   * Byte store for the bulk read; its length also caps each stream read and sizes skip's scratch
   * array.
   */
  public byte[] buffer;
  /**
   * Count of bytes at the front of buffer carried from an earlier call.
   */
  public int bufferedCount;

  public Utf8Reader(final InputStream input) {
    this.input = input;
    this.buffer = new byte[2048];
  }

  // Always throws.
  public static void throwExpectedMoreBytes(
      final int index, final int numberOfBytesExpected) throws IOException {
    // The first argument is the byte's place within the sequence and the second is the sequence
    // length; neither is a stream offset.
    throw new IOException(String.format("Expected %d more bytes at position %d", numberOfBytesExpected, index));
  }

  // Always throws.
  public static void throwInvalidByte() throws IOException {
    throw new IOException("Invalid byte");
  }

  // Drops the first count carried bytes and moves the rest to the start of the buffer.
  private void consumeBuffered(final int count) {
    if (count != 0) {
      this.bufferedCount -= count;
      System.arraycopy(this.buffer, count, this.buffer, 0, this.bufferedCount);
    }
  }

  @Override public void close() throws IOException {
    // skip and read(char[], ...) dereference this byte store, so neither can be used after close.
    this.buffer = null;
    this.input.close();
  }

  /**
   * Decodes exactly one char per call, taking bytes one at a time from the carried bytes and then
   * from the stream; it never refills buffer in bulk.
   */
  @Override public int read() throws IOException {
    final InputStream input = this.input;
    final int bufferedCount = this.bufferedCount;
    int index = 0;

    int pendingChar = this.pendingChar;
    if (pendingChar == -1) {
      final int b1;
      if (bufferedCount == 0) {
        b1 = input.read();
      } else {
        // Carried bytes are taken from the front of buffer; consumeBuffered later removes exactly
        // the ones used.
        b1 = this.buffer[index++] & 0xff;
      }
      if (b1 == -1) {
        return -1;
      }
      if (b1 < 0x80) {
        // 0xxxxxxx -> xxxxxxx
        consumeBuffered(index);
        return (char) b1;
      }

      final int b2;
      // The test (b1 & 0x1e) != 0 rejects C0 and C1, whose two-byte forms could only encode values
      // below 0x80.
      if ((b1 & 0xe0) == 0xc0 && (b1 & 0x1e) != 0) {
        // 110xxxxx 10xxxxxx -> 00000xxxxxxxxxxx
        if (index == bufferedCount) {
          b2 = input.read();
        } else {
          b2 = this.buffer[index++] & 0xff;
        }
        if (b2 == -1) {
          throwExpectedMoreBytes(2, 2);
          return -1;
        }
        if ((b2 & 0xc0) != 0x80) {
          throwInvalidByte();
          return -1;
        }
        // Example: C3 A9 gives 0xC0 | 0x29 = 0xE9.
        pendingChar = (b1 << 6) & 0x07c0
        | b2 & 0x3f;
      } else {
        if ((b1 & 0xf0) == 0xe0) {
          // 1110xxxx 10xxxxxx 10xxxxxx -> xxxxxxxxxxxxxxxx
          if (index == bufferedCount) {
            b2 = input.read();
          } else {
            b2 = this.buffer[index++] & 0xff;
          }
          if (b2 == -1) {
            throwExpectedMoreBytes(2, 3);
            return -1;
          }
          // ED with b2 of A0 or more would encode the surrogates U+D800..U+DFFF, and E0 with b2
          // below A0 would be an overlong value below U+0800.
          if ((b2 & 0xc0) != 0x80
              || (b1 == 0xed && b2 >= 0xa0)
              || ((b1 & 0x0f) == 0 && (b2 & 0x20) == 0)) {
            throwInvalidByte();
            return -1;
          }

          final int b3;
          if (index == bufferedCount) {
            b3 = input.read();
          } else {
            b3 = this.buffer[index++] & 0xff;
          }
          if (b3 == -1) {
            throwExpectedMoreBytes(3, 3);
            return -1;
          }
          if ((b3 & 0xc0) != 0x80) {
            throwInvalidByte();
            return -1;
          }
          // Example: E2 82 AC gives 0x2000 | 0x080 | 0x2C = 0x20AC.
          pendingChar = (b1 << 12) & 0xf000
              | (b2 << 6) & 0x0fc0
              | b3 & 0x3f;
        } else {
          // Continuation bytes 80..BF, the leads C0 and C1, and F8..FF all fail here.
          if ((b1 & 0xf8) != 0xf0) {
            throwInvalidByte();
            return -1;
          }
          // 11110www 10wwxxxx 10xxxxxx 10xxxxxx -> surrogate pair
          if (index == bufferedCount) {
            b2 = input.read();
          } else {
            b2 = this.buffer[index++] & 0xff;
          }
          if (b2 == -1) {
             throwExpectedMoreBytes(2, 4);
            return -1;
          }
          // F0 with b2 below 90 would be an overlong value below U+10000.
          if ((b2 & 0xc0) != 0x80
              || ((b2 & 0x30) == 0 && (b1 & 0x07) == 0)) {
            throwInvalidByte();
            return -1;
          }

          final int b3;
          if (index == bufferedCount) {
            b3 = input.read();
          } else {
            b3 = this.buffer[index++] & 0xff;
          }
          if (b3 == -1) {
            throwExpectedMoreBytes(3, 4);
            return -1;
          }
          if ((b3 & 0xc0) != 0x80) {
            throwInvalidByte();
            return -1;
          }

          final int b4;
          if (index == bufferedCount) {
            b4 = input.read();
          } else {
            b4 = this.buffer[index++] & 0xff;
          }
          if (b4 == -1) {
            throwExpectedMoreBytes(4, 4);
            return -1;
          }
          if ((b4 & 0xc0) != 0x80) {
            throwInvalidByte();
            return -1;
          }

          // w is the plane, bits 20..16 of the code point; a plane above 16 would exceed U+10FFFF.
          // Surrogates encode the code point minus 0x10000, hence u = w - 1.
          final int w = (b1 << 2) & 0x1c
              | (b2 >> 4) & 0x03;
          if (w > 16) {
            throw new IOException("Invalid surrogate");
          }
          final int u = w - 1;
          final int wwww = u << 6 & 0x03c0
              | (b2 << 2) & 0x003c
              | (b3 >> 4) & 0x0003;
          final int xxxxyy = (b3 << 6) & 0x03c0
              | b4 & 0x003f;
          // The low surrogate is returned by the next call.
          this.pendingChar = 0xdc00 | xxxxyy;
          // This path skips the common exit, so it removes the used bytes itself.
          consumeBuffered(index);
          // Example: F0 9F 98 80 gives w = 1, u = 0, wwww = 0x3D and xxxxyy = 0x200, so D83D is
          // returned now and DE00 on the next call, which together form U+1F600.
          return 0xd800 | wwww;
        }
      }
    } else {
      // Only the owed low surrogate is returned; no byte is consumed.
      this.pendingChar = -1;
    }
    consumeBuffered(index);
    return pendingChar;
  }

  /**
   * The count is in chars, decoded through the bulk read into a scratch array. Skipping stops at
   * end of stream or once the count is reached, and the method returns the chars actually skipped.
   */
  @Override public long skip(long byteCount) throws IOException {
    final int bufferSize = this.buffer.length;
    final char[] buf = new char[bufferSize];
    long remaining = byteCount;
    while (true) {
      final int toWrite = (bufferSize < remaining) ? bufferSize : (int) remaining;
      final int count = read(buf, 0, toWrite);
      if (count <= 0) {
        break;
      }
      remaining -= count;
      if (remaining <= 0) {
        break;
      }
    }
    return byteCount - remaining;
  }

  /**
   * Inside this method, buffer is the caller's char array and this.buffer is the byte store.
   */
  @Override public int read(final char[] buffer, final int offset, final int length) throws IOException {
    final InputStream input = this.input;
    int index = offset;
    int trailing = length;

    int pendingChar = this.pendingChar;
    // A pending low surrogate goes out first; with index then past offset, the index <= offset
    // checks below no longer throw in this call.
    if (pendingChar != -1) {
      buffer[index++] = (char) pendingChar;
      this.pendingChar = -1;
      --trailing;
    }

    int inputIndex = 0;
    int inputCount = this.bufferedCount;
    if (inputCount == 0) {
      // The stream read is capped at the room left, since each byte yields at most one char.
      inputCount = input.read(
          this.buffer, 0, (trailing > this.buffer.length) ? this.buffer.length : trailing);
      if (inputCount == -1) {
        return -1;
      }
    } else {
      // Carried bytes are decoded on their own; this call makes no bulk stream read.
      this.bufferedCount = 0;
    }

    while (inputIndex < inputCount) {
      // Fast path: a signed byte that is not negative is ASCII. The loop stops at the first lead
      // or continuation byte.
      final int b1 = this.buffer[inputIndex];
      if (b1 >= 0) {
        // 0xxxxxxx -> xxxxxxx
        buffer[index++] = (char) b1;
        ++inputIndex;
      } else {
        break;
      }
    }

    // From here trailing counts chars: it starts at chars written plus bytes left, gains one per
    // byte pulled straight from the stream, and loses the extra bytes of each multi-byte sequence.
    trailing = index - offset + inputCount - inputIndex;
    // Example: bytes 41 C3 A9 give one ASCII char and then trailing = 1 + 2 = 3; decoding C3 A9
    // drops it to 2, the number of chars written.
    for (; inputIndex < inputCount; ++inputIndex) {
      final int b1 = this.buffer[inputIndex] & 0xff;
      if (b1 < 0x80) {
        // 0xxxxxxx -> xxxxxxx
        buffer[index++] = (char) b1;
        continue;
      }

      // An incomplete or invalid sequence is kept for the next call; it only
      // fails here when nothing has been decoded yet.
      final int b2;
      if ((b1 & 0xe0) == 0xc0 && (b1 & 0x1e) != 0) {
        // 110xxxxx 10xxxxxx -> 00000xxxxxxxxxxx
        if (++inputIndex < inputCount) {
          b2 = this.buffer[inputIndex] & 0xff;
        } else {
          b2 = input.read();
          if (b2 == -1) {
            if (index <= offset) {
              throwExpectedMoreBytes(2, 2);
            }
            // The lone lead byte is carried to the front of buffer for the next call.
            this.buffer[0] = (byte) b1;
            this.bufferedCount = 1;
            return index - offset;
          }
          ++trailing;
        }
        if ((b2 & 0xc0) == 0x80) {
          buffer[index++] = (char) ((b1 << 6) & 0x07c0
              | b2 & 0x3f);
          --trailing;
          continue;
        }
        if (index <= offset) {
          throwInvalidByte();
        }
        this.buffer[0] = (byte) b1;
        this.buffer[1] = (byte) b2;
        this.bufferedCount = 2;
      } else {
        if ((b1 & 0xf0) == 0xe0) {
          // 1110xxxx 10xxxxxx 10xxxxxx -> xxxxxxxxxxxxxxxx
          if (inputIndex + 1 < inputCount) {
            b2 = this.buffer[inputIndex + 1] & 0xff;
          } else {
            b2 = input.read();
            if (b2 == -1) {
              if (index <= offset) {
                throwExpectedMoreBytes(2, 3);
              }
              this.buffer[0] = (byte) b1;
              this.bufferedCount = 1;
              return index - offset;
            }
            ++trailing;
          }
          if ((b2 & 0xc0) != 0x80
              || (b1 == 0xed && b2 >= 0xa0)
              || ((b1 & 0x0f) == 0 && (b2 & 0x20) == 0)) {
            if (index <= offset) {
              throwInvalidByte();
            }
            this.buffer[0] = (byte) b1;
            this.buffer[1] = (byte) b2;
            this.bufferedCount = 2;
            return index - offset;
          }

          inputIndex += 2;
          final int b3;
          if (inputIndex < inputCount) {
            b3 = this.buffer[inputIndex] & 0xff;
          } else {
            b3 = input.read();
            if (b3 == -1) {
              if (index <= offset) {
                throwExpectedMoreBytes(3, 3);
              }
              this.buffer[0] = (byte) b1;
              this.buffer[1] = (byte) b2;
              this.bufferedCount = 2;
              return index - offset;
            }
            ++trailing;
          }
          if ((b3 & 0xc0) == 0x80) {
            buffer[index++] = (char) ((b1 << 12) & 0xf000
                | (b2 << 6) & 0x0fc0
                | b3 & 0x3f);
            // Three counted bytes became one char.
            trailing -= 2;
            continue;
          }
          if (index <= offset) {
            throwInvalidByte();
          }
          this.buffer[0] = (byte) b1;
          this.buffer[1] = (byte) b2;
          this.buffer[2] = (byte) b3;
          this.bufferedCount = 3;
        } else {
          if ((b1 & 0xf8) == 0xf0) {
            // 11110www 10wwxxxx 10xxxxxx 10xxxxxx -> surrogate pair
            if (inputIndex + 1 < inputCount) {
              b2 = this.buffer[inputIndex + 1] & 0xff;
            } else {
              b2 = input.read();
              if (b2 == -1) {
                if (index <= offset) {
                  throwExpectedMoreBytes(2, 4);
                }
                this.buffer[0] = (byte) b1;
                this.bufferedCount = 1;
                return index - offset;
              }
              ++trailing;
            }
            if ((b2 & 0xc0) != 0x80
                || ((b2 & 0x30) == 0 && (b1 & 0x07) == 0)) {
              if (index <= offset) {
                throwInvalidByte();
              }
              this.buffer[0] = (byte) b1;
              this.buffer[1] = (byte) b2;
              this.bufferedCount = 2;
              return index - offset;
            }

            final int b3;
            // This is also false when b2 came from the stream, so b3 is then read from the stream.
            if (inputIndex + 2 < inputCount) {
              b3 = this.buffer[inputIndex + 2] & 0xff;
            } else {
              b3 = input.read();
              if (b3 == -1) {
                if (index <= offset) {
                  throwExpectedMoreBytes(3, 4);
                }
                this.buffer[0] = (byte) b1;
                this.buffer[1] = (byte) b2;
                this.bufferedCount = 2;
                return index - offset;
              }
              ++trailing;
            }
            if ((b3 & 0xc0) != 0x80) {
              if (index <= offset) {
                throwInvalidByte();
              }
              this.buffer[0] = (byte) b1;
              this.buffer[1] = (byte) b2;
              this.buffer[2] = (byte) b3;
              this.bufferedCount = 3;
              return index - offset;
            }

            inputIndex += 3;
            final int b4;
            if (inputIndex < inputCount) {
              b4 = this.buffer[inputIndex] & 0xff;
            } else {
              b4 = input.read();
              if (b4 == -1) {
                if (index <= offset) {
                  throwExpectedMoreBytes(4, 4);
                }
                this.buffer[0] = (byte) b1;
                this.buffer[1] = (byte) b2;
                this.buffer[2] = (byte) b3;
                this.bufferedCount = 3;
                return index - offset;
              }
              ++trailing;
            }
            if ((b4 & 0xc0) != 0x80) {
              if (index <= offset) {
                throwInvalidByte();
              }
              this.buffer[0] = (byte) b1;
              this.buffer[1] = (byte) b2;
              this.buffer[2] = (byte) b3;
              this.buffer[3] = (byte) b4;
              this.bufferedCount = 4;
              return index - offset;
            }

            // The pair is written only while the char array has room for two chars.
            if (index + 1 < buffer.length) {
              final int w = (b1 << 2) & 0x1c
                  | (b2 >> 4) & 0x03;
              if (w > 16) {
                throw new IOException("Invalid surrogate");
              }
              final int u = w - 1;
              final int wwww = u << 6 & 0x03c0
                  | (b2 << 2) & 0x003c
                  | (b3 >> 4) & 0x0003;
              final int xxxxyy = (b3 << 6) & 0x03c0
                  | b4 & 0x003f;
              buffer[index] = (char) (0xd800 | wwww);
              buffer[index + 1] = (char) (0xdc00 | xxxxyy);
              index += 2;
              // Four counted bytes became two chars.
              trailing -= 2;
              continue;
            }
            // Save back to buffer so no character is lost.
            this.buffer[0] = (byte) b1;
            this.buffer[1] = (byte) b2;
            this.buffer[2] = (byte) b3;
            this.buffer[3] = (byte) b4;
            this.bufferedCount = 4;
          } else {
            // Invalid leading byte
            if (index <= offset) {
              throwInvalidByte();
            }
            this.buffer[0] = (byte) b1;
            this.bufferedCount = 1;
          }
        }
      }
      // Reached only after bytes were carried; returns the chars written before them.
      return index - offset;
    }
    // The whole fetched input was decoded, so trailing now equals the chars written.
    return trailing;
  }
}
