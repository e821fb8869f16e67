// Stand-in for coil's ImageDecoderDecoder.Factory: decodes bytes with android.graphics.ImageDecoder (API 28+),
// its header read by the first commit's ImageDecoderHeaderListener with the request's options (the
// image's own size, fitted, inexact: nothing else is asked here).
package unnamed;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Map;

public class PlatformDecoderFactory extends LegacyDecoderFactory {
    @Override
    public Bitmap decode(byte[] bytes) throws IOException {
        ol decoder = new ol(new rd4(jv5.ORIGINAL, ff5.FIT, eu4.INEXACT, Map.of()));
        return ImageDecoder.decodeBitmap(ImageDecoder.createSource(ByteBuffer.wrap(bytes)),
                new ImageDecoderHeaderListener(decoder, new f75(), 0));
    }
}
