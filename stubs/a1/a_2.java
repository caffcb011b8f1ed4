// Stand-in for ML Kit's on-device TextRecognizer (obfuscated name): runs Debian's tesseract
// (tesseract-ocr with -eng and -nld) as a process. Recognition runs synchronously on the calling
// thread; the task's listeners then run on the main looper (h5.k_2.a), which tests idle.
package a1;

import h5.b0_2;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class a_2 {
    private final i9.a_2 options;

    private a_2(i9.a_2 options) {
        this.options = options;
    }

    public static a_2 j(i9.a_2 options) {
        return new a_2(options);
    }

    public b0_2<g9.a_2> u(e9.a_2 image) {
        b0_2<g9.a_2> task = new b0_2<>();
        try {
            task.trySetResult(new g9.a_2(recognize(image == null ? null : image.bytes, options.languages)));
        } catch (RuntimeException e) {
            task.trySetException(e);
        }
        return task;
    }

    /** Text in an encoded image (PNG, JPEG, ...), English and Dutch models. */
    public static String recognize(byte[] image) {
        return recognize(image, i9.a_2.c.languages);
    }

    /** languages: tesseract's -l argument, e.g. "eng", "nld" or "eng+nld". */
    public static String recognize(byte[] image, String languages) {
        if (image == null || image.length == 0) throw new IllegalArgumentException("Empty image");
        File file = null;
        try {
            file = File.createTempFile("ocr", ".img");
            Files.write(file.toPath(), image);
            Process p = new ProcessBuilder("tesseract", file.getPath(), "stdout", "-l", languages)
                    .redirectError(ProcessBuilder.Redirect.DISCARD).start();
            String text = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            if (p.waitFor() != 0) throw new IOException("tesseract failed with exit code " + p.exitValue());
            return text.trim();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        } finally {
            if (file != null) file.delete();
        }
    }
}
