/*
 * Identifies a translation model by its name, building a storage key by prefixing the formatted
 * name with a fixed namespace string. Equality requires the base-class equality check and equal
 * names.
 */
package app.translate;

import java.util.Objects;

import model.ModelBase;

import translation.ModelNames;

public final class ModelKey extends ModelBase {
   public static final int DEFAULT_FLAGS = 0;
   public final String modelName;

   @Override
   public final String toStorageKey() {
      String name = String.valueOf(ModelNames.format(this.modelName));
      return "COM.GOOGLE.BASE_TRANSLATE:".concat(name);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ModelKey)) {
         return false;
      } else if (!super.equals(other)) {
         return false;
      } else {
         String otherName = ((ModelKey)other).modelName;
         // Model names are compared by value, so names read at runtime match literals.
         return Objects.equals(this.modelName, otherName);
      }
   }

   public ModelKey(String modelName) {
      this.modelName = modelName;
   }

   @Override
   public final String getModelName() {
      return ModelNames.format(this.modelName);
   }

   @Override
   public final int hashCode() {
      int hash = super.hashCode();
      // Combines the base hash and the name hash with the usual 31 multiplier, so keys that are
      // equal under equals also hash alike.
      return this.modelName.hashCode() + hash * 31;
   }
}
