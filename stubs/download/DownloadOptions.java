// Stand-in for ML Kit's DownloadModelConditions: the options of a model download (ignored).
package download;

public final class DownloadOptions {
}
