// Stand-in for the Flutter embedding's spell-check plugin (io.flutter.plugin.editing): asks Android's spell checker.
package io.flutter.plugin.editing;

import android.view.textservice.SentenceSuggestionsInfo;
import android.view.textservice.SpellCheckerSession;
import android.view.textservice.SuggestionsInfo;
import android.view.textservice.TextInfo;
import android.view.textservice.TextServicesManager;
import app.channel.ChannelHandler;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import messaging.MethodResult;

public class SpellCheckPlugin implements SpellCheckerSession.SpellCheckerSessionListener {
    private final TextServicesManager manager;
    private SpellCheckerSession session;
    private MethodResult pending;

    /** Becomes the spell-check channel's handler (the kind-8 ChannelHandler's target). */
    public SpellCheckPlugin(TextServicesManager manager, ChannelHandler channel) {
        this.manager = manager;
        channel.target = this;
    }

    public void initiateSpellCheck(String locale, String text, MethodResult result) {
        if (this.pending != null) {
            result.error("error", "Previous spell check request still pending.", null);
            return;
        }
        if (this.session == null) {
            this.session = this.manager.newSpellCheckerSession(null, Locale.forLanguageTag(locale), this, true);
            if (this.session == null) {
                result.error("error", "No spell checker session for " + locale, null);
                return;
            }
        }
        this.pending = result;
        this.session.getSentenceSuggestions(new TextInfo[] {new TextInfo(text)}, 5);
    }

    /** One span per word with suggestions: its first and last index and the suggestions. */
    @Override
    public void onGetSentenceSuggestions(SentenceSuggestionsInfo[] results) {
        List<Map<String, Object>> spans = new ArrayList<>();
        for (SentenceSuggestionsInfo sentence : results) {
            for (int i = 0; i < sentence.getSuggestionsCount(); i++) {
                SuggestionsInfo word = sentence.getSuggestionsInfoAt(i);
                List<String> suggestions = new ArrayList<>();
                for (int j = 0; j < word.getSuggestionsCount(); j++) {
                    suggestions.add(word.getSuggestionAt(j));
                }
                if (!suggestions.isEmpty()) {
                    int start = sentence.getOffsetAt(i);
                    spans.add(Map.of("startIndex", start, "endIndex", start + sentence.getLengthAt(i) - 1, "suggestions", suggestions));
                }
            }
        }
        MethodResult result = this.pending;
        this.pending = null;
        result.success(spans);
    }

    @Override
    public void onGetSuggestions(SuggestionsInfo[] results) {
    }
}
