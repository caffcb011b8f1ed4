// Stand-in for ML Kit's remote model manager: no network; a download registers the model key in a
// process-wide set. Tests may set downloadFailure to make downloads fail, and call reset().
package app.models;

import app.translate.ModelKey;

import download.DownloadOptions;

import h5.i_2;
import h5.l_2;

import java.util.HashSet;
import java.util.Set;

public final class ModelManager {
    public static volatile Exception downloadFailure;
    private static final Set<ModelKey> downloaded = new HashSet<>();
    private static ModelManager instance;

    public static synchronized ModelManager getInstance() {
        if (instance == null) instance = new ModelManager();
        return instance;
    }

    public i_2<Void> a(ModelKey model, DownloadOptions options) {
        Exception failure = downloadFailure;
        if (failure != null) return l_2.a(failure);
        synchronized (downloaded) {
            downloaded.add(model);
        }
        return l_2.e(null);
    }

    public i_2<Set<ModelKey>> getDownloadedModels() {
        synchronized (downloaded) {
            return l_2.e(new HashSet<>(downloaded));
        }
    }

    public static void reset() {
        downloadFailure = null;
        synchronized (downloaded) {
            downloaded.clear();
        }
    }
}
