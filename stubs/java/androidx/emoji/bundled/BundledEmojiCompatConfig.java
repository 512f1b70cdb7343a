/*
 * Stand-in for androidx.emoji.bundled.BundledEmojiCompatConfig (artifact androidx.emoji:emoji-bundled),
 * which no Maven registry serves; the emoji font it bundles (and emoji2-bundled, its successor) is
 * not served either. This config therefore loads no font: its loader reports the failure to
 * emoji2, which then leaves text as it is instead of failing the app's start.
 */
package androidx.emoji.bundled;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.emoji.text.EmojiCompat;
import androidx.emoji2.text.EmojiCompat.MetadataRepoLoader;
import androidx.emoji2.text.EmojiCompat.MetadataRepoLoaderCallback;

public class BundledEmojiCompatConfig extends EmojiCompat.Config {

    public BundledEmojiCompatConfig(@NonNull Context context) {
        super(new NoFontLoader());
    }

    /**
     * Reports at once that no emoji font is available, so EmojiCompat ends in its "load failed"
     * state and its helpers pass text through unchanged.
     */
    private static class NoFontLoader implements MetadataRepoLoader {
        @Override
        public void load(@NonNull MetadataRepoLoaderCallback loaderCallback) {
            loaderCallback.onFailed(new IllegalStateException("No bundled emoji font in this build"));
        }
    }
}
