/*
 * Shows a translation's rows from the list passed in, kept by reference. The copy button hands the
 * row's current text to the CopyListener. The speak button goes to a listener that gets the
 * ViewHolder, whose outer field lets speech code such as SpeechInitListener read speechSource,
 * textToSpeech and context. speechSource is the language code used for speaking.
 */
package adapter;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welvelia.nlentranslator.R;
import com.welvelia.nlentranslator.activity.ActionClickListener;

import java.util.List;

import app.main.PrefsUtil;

/**
 * Dictionary rows of a translation, each with copy and speak buttons. The rows are in the target
 * language: Dutch when translating from English, else English.
 */
public final class ResultAdapter extends RecyclerView.Adapter<ResultAdapter.ViewHolder> {
    public final Context context;
    public final List<String> rows;
    public final CopyListener copyListener;
    public String speechSource;
    public TextToSpeech textToSpeech;

    public interface CopyListener {
        void copyToClipboard(String text);
    }

    public ResultAdapter(Context context, List<String> rows, CopyListener copyListener) {
        // Without an explicit direction, the "TypeTranslate" setting decides, and true (from
        // English) is the default when it is unset.
        this(context, rows, copyListener, PrefsUtil.getBoolean2(context, "TypeTranslate", true));
    }

    public ResultAdapter(Context context, List<String> rows, CopyListener copyListener, boolean fromEnglish) {
        this.context = context;
        this.rows = rows;
        this.copyListener = copyListener;
        // speechSource is the target language code: "nl" when translating from English, otherwise
        // "en".
        this.speechSource = fromEnglish ? "nl" : "en";
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_result, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.textView.setText(rows.get(position));
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        public final ResultAdapter outer = ResultAdapter.this;
        public final TextView textView;
        public final View copyButton;
        public final View speakButton;
        public final View loadingView;

        public ViewHolder(View view) {
            super(view);
            textView = view.findViewById(R.id.result_tv);
            copyButton = view.findViewById(R.id.copy_button);
            speakButton = view.findViewById(R.id.speak_button);
            loadingView = view.findViewById(R.id.loading_view);
            // The text is read from the TextView at click time, so a recycled holder copies
            // whichever row is bound to it now.
            copyButton.setOnClickListener(v -> copyListener.copyToClipboard(textView.getText().toString()));
            speakButton.setOnClickListener(new ActionClickListener(1, this));
        }
    }
}
