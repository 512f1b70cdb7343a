/*
 * Stand-in for androidx.emoji.text.EmojiCompat (artifact androidx.emoji:emoji), which no Maven
 * registry serves any more. Only the members the app calls are here: the nested Config and the
 * static init(Config). The work is handed on to the served androidx.emoji2 EmojiCompat.
 */
package androidx.emoji.text;

import androidx.annotation.NonNull;

/**
 * Hands each configuration on to {@link androidx.emoji2.text.EmojiCompat}, so the emoji2 view
 * helpers (and AppCompat's own text views) see one configured EmojiCompat.
 */
public class EmojiCompat {

    private EmojiCompat() {
    }

    /**
     * Configures the process-wide emoji2 EmojiCompat with the loader of the given config. A second
     * call is ignored, as emoji2 ignores it.
     */
    public static void init(@NonNull Config config) {
        androidx.emoji2.text.EmojiCompat.init(config.toEmoji2Config());
    }

    /**
     * A configuration: which metadata (emoji font) loader EmojiCompat uses.
     */
    public abstract static class Config {

        private final androidx.emoji2.text.EmojiCompat.MetadataRepoLoader mMetadataLoader;

        protected Config(@NonNull androidx.emoji2.text.EmojiCompat.MetadataRepoLoader metadataLoader) {
            mMetadataLoader = metadataLoader;
        }

        androidx.emoji2.text.EmojiCompat.Config toEmoji2Config() {
            return new androidx.emoji2.text.EmojiCompat.Config(mMetadataLoader) {
            };
        }
    }
}
