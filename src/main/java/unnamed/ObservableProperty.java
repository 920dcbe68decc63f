/*
 * Holds one value for a Kotlin delegated property: reads return it, and writes ask beforeChange
 * whether to accept, store the new value, then call afterChange with the old and new values.
 */
package unnamed;

import kotlin.reflect.KProperty;

public abstract class ObservableProperty {
   private Object value;

   public ObservableProperty(Object value) {
      this.value = value;
   }

   public abstract void afterChange(KProperty property, Object oldValue, Object newValue);

   public boolean beforeChange(KProperty property, Object oldValue, Object newValue) {
      // Only checks that the property is non-null, throwing NullPointerException otherwise; by
      // default every change is accepted.
      property.getClass();
      return true;
   }

   public Object getValue(Object thisRef, KProperty property) {
      property.getClass();
      return this.value;
   }

   public void setValue(Object thisRef, KProperty property, Object value) {
      property.getClass();
      Object oldValue = this.value;
      // A rejected change keeps the old value and skips afterChange.
      if (this.beforeChange(property, oldValue, value)) {
         this.value = value;
         this.afterChange(property, oldValue, value);
      }

   }

   @Override
   public String toString() {
      return "ObservableProperty(value=" + this.value + ")";
   }
}
