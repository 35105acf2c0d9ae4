/*
 * Packs a byte array into an in-memory ZIP archive with a single entry under the given name. Any
 * failure prints the stack trace and returns null instead of throwing.
 */
package dsk.common.util;

import java.io.ByteArrayOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class Zip {

  public byte[] createZipFile(String filename, byte[] buf) {
    byte[] byteReturnResult = null;
    //Compressor class used to compress data
    try {
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      try (ZipOutputStream zout = new ZipOutputStream(baos)) {
        ZipEntry entry = new ZipEntry(filename);
        zout.putNextEntry(entry);
        zout.write(buf);
        zout.closeEntry();
        zout.close();
        baos.flush();
        // The bytes are read only after the ZipOutputStream is closed, since closing writes the
        // archive's central directory.
        byteReturnResult = baos.toByteArray();
        baos.close();
      }
    } catch (Exception e) {
      e.printStackTrace();
      return null;
    }
    return byteReturnResult;
  }

}
