// Stand-in for ML Kit's InputImage (obfuscated name): the encoded bytes of an image.
package e9;

import android.content.Context;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public final class a_2 {
    public final byte[] bytes;

    private a_2(byte[] bytes) {
        this.bytes = bytes;
    }

    public static a_2 a(Context context, Uri uri) throws IOException {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null) throw new FileNotFoundException(String.valueOf(uri));
            return new a_2(in.readAllBytes());
        }
    }
}
