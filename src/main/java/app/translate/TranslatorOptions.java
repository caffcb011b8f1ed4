/*
 * Holds the source and target language plus an optional executor. equals and hashCode both cover
 * all three fields, so two option sets match only when every field matches.
 */
package app.translate;

import common.Equality;

import java.util.Arrays;
import java.util.concurrent.Executor;

public final class TranslatorOptions {
   public final String sourceLanguage;
   public final String targetLanguage;
   public final Executor executor;

   @Override
   public final int hashCode() {
      // Arrays.hashCode accepts null elements, which matters here because executor is null for
      // options built with the constructor below.
      return Arrays.hashCode(new Object[]{this.sourceLanguage, this.targetLanguage, this.executor});
   }

   public TranslatorOptions(String sourceLanguage, String targetLanguage) {
      this.sourceLanguage = sourceLanguage;
      this.targetLanguage = targetLanguage;
      // The executor is always null here, so TranslatorFactory substitutes the registry's default
      // executor.
      this.executor = null;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof TranslatorOptions)) {
         return false;
      } else {
         TranslatorOptions that = (TranslatorOptions)other;
         return Equality.equal(that.sourceLanguage, this.sourceLanguage) && Equality.equal(that.targetLanguage, this.targetLanguage) && Equality.equal(that.executor, this.executor);
      }
   }
}
