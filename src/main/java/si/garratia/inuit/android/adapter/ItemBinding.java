package si.garratia.inuit.android.adapter;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Binds an item class to the layout and the view holder class used for its views.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ItemBinding {

  /**
   * @return a layout resource to be used to inflate the view
   */
  int layoutId();

  /**
   * @return a basic holder class, must have a constructor taking a view
   */
  Class<?> holderClass();
}
