// Stand-in for coil's ImageDecoderDecoder.Factory: decodes bytes with android.graphics.ImageDecoder (API 28+).
package unnamed;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;

import java.io.IOException;
import java.nio.ByteBuffer;

public final class PlatformDecoderFactory extends LegacyDecoderFactory {
    @Override
    public Bitmap decode(byte[] bytes) throws IOException {
        return ImageDecoder.decodeBitmap(ImageDecoder.createSource(ByteBuffer.wrap(bytes)));
    }
}
