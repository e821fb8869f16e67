// Stand-in for coil's BitmapFactoryDecoder.Factory: decodes bytes with android.graphics.BitmapFactory.
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;

public class LegacyDecoderFactory {
    public Bitmap decode(byte[] bytes) throws IOException {
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        if (bitmap == null) {
            throw new IOException("Undecodable image");
        }
        return bitmap;
    }
}
