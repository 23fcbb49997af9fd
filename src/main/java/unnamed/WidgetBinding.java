/*
 * Moves values between model properties and view properties through a list of field bindings.
 * reset pushes each model value into its view. update pulls view values back into the model in one
 * of two modes and collects conversion and validation errors into a ValidationResult. snapshot
 * runs update and throws if any error was collected. All conversion goes through convertValue,
 * which uses the binding's converter or else looks one up by source and target class. The null
 * policy decides what a failing field writes.
 */
package unnamed;

import com.google.common.base.Preconditions;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class WidgetBinding<T> implements ValueTransformer<T> {
   public List<FieldBinding> bindings;
   public ConverterRegistry converterMap;
   /**
    * On a validation failure, SKIP leaves the model untouched, NULL writes null, and any other
    * value writes the value anyway. On a conversion failure, only NULL writes anything.
    */
   public FailurePolicy nullPolicy;
   /**
    * Selects the update strategy; any mode other than the two handled makes update throw
    * UnsupportedOperationException.
    */
   public UnbindType mode;
   /**
    * Message attached to conversion errors; silent conversion failures get a null message instead.
    */
   public String errorMessage;

   /**
    * Runs the binding's validator, if any, on a sink holding the value and the view property, and
    * appends the sink's errors to result. It returns true only when the sink collected none, and a
    * binding without a validator always passes.
    */
   public static boolean applyValidators(FieldBinding binding, ResponseType viewProperty, Object value, ValidationResult result) {
      boolean valid;
      if (binding.getValidator() != null) {
         Validator validator = binding.getValidator();
         ValidationSink sink = new ValidationSink(value, viewProperty);
         validator.validate(sink);
         result.errors.addAll(Collections.unmodifiableList(sink.errors));
         valid = sink.errors.isEmpty();
      } else {
         valid = true;
      }

      return valid;
   }

   @Override
   public final void reset(T obj) {
      Iterator<FieldBinding> iterator = this.bindings.iterator();

      while(iterator.hasNext()) {
         FieldBinding binding = iterator.next();

         try {
            ResponseType modelProperty = binding.getModelProperty();
            // Context-aware model properties read through obj, so the context must be set before
            // convertValue calls getValue.
            if (modelProperty instanceof ContextProperty) {
               ((ContextProperty)modelProperty).setContext(obj);
            }

            ResponseType viewProperty = binding.getViewProperty();
            viewProperty.setValue(this.convertValue(modelProperty, viewProperty, binding.getConverter()));
         } catch (ConversionException e) {
            // A conversion failure aborts the whole reset at the first bad field. The error
            // reports the model's raw value against its view property.
            Object value = binding.getModelProperty().getValue();
            String message = "Can't convert value '" + value + "'";
            ResponseType viewProperty = binding.getViewProperty();
            NamedContext error = new NamedContext(message, viewProperty);
            throw new ValidationException("Validation error", new ValidationResult(error));
         }
      }

   }

   @Override
   public final ValidationResult update(T obj, ValidationResult result) {
      FailurePolicy nullPolicy = this.nullPolicy;
      String errorMessage = this.errorMessage;
      List<FieldBinding> bindings = this.bindings;
      // VALIDATE_AFTER converts every field first and validates only if all of them converted. The
      // other handled mode converts, validates and writes each field in a single pass.
      switch(this.mode) {
      case VALIDATE_AFTER: {
         Iterator<FieldBinding> iterator = bindings.iterator();

         while(iterator.hasNext()) {
            FieldBinding binding = iterator.next();

            try {
               ResponseType modelProperty = binding.getModelProperty();
               if (modelProperty instanceof ContextProperty) {
                  ((ContextProperty)modelProperty).setContext(obj);
               }

               // A Converter is wrapped in ValueFormatter2. The view is the source here.
               modelProperty.setValue(this.convertValue(binding.getViewProperty(), modelProperty, binding.getConverter() instanceof ReversibleFunction ? new ValueFormatter2((ReversibleFunction)binding.getConverter()) : binding.getConverter()));
            } catch (ConversionException e) {
               // Silent conversion failures still add an error, only without a message.
               String message = e instanceof SilentConversionException ? null : errorMessage;
               Labeled2[] errors = new Labeled2[]{new NamedContext(message, binding.getViewProperty())};
               result.errors.addAll(Arrays.asList(errors));
               switch(nullPolicy) {
               case NULL:
                  // Under NULL the model is cleared; other policies leave its previous value in
                  // place.
                  binding.getModelProperty().setValue(null);
                  continue;
               default:
                  continue;
               }
            }
         }

         // Validation and writing back run only when every value converted.
         if (result.errors.isEmpty()) {
            // The second pass re-reads the value already written in the first pass. As a result, a
            // field failing validation under SKIP keeps that converted value in the model.
            for (FieldBinding binding : bindings) {
               ResponseType modelProperty = binding.getModelProperty();
               ResponseType viewProperty = binding.getViewProperty();
               Object value = modelProperty.getValue();
               if (!applyValidators(binding, viewProperty, value, result)) {
                  switch(nullPolicy) {
                  case SKIP:
                     continue;
                  case NULL:
                     value = null;
                     break;
                  default:
                     break;
                  }
               }

               // A Convertible view property has the final say on the value written, including a
               // null set by the policy.
               if (viewProperty instanceof Convertible) {
                  value = ((Convertible)viewProperty).convertValue(value);
               }

               modelProperty.setValue(value);
            }
         }

         return result;
      }
      case DAFAULT: {
         for (FieldBinding binding : bindings) {
            try {
               ResponseType modelProperty = binding.getModelProperty();
               if (modelProperty instanceof ContextProperty) {
                  ((ContextProperty)modelProperty).setContext(obj);
               }

               ResponseType viewProperty = binding.getViewProperty();
               // Here validation runs before anything reaches the model, so under SKIP a failing
               // field keeps its old model value.
               Object value = this.convertValue(viewProperty, modelProperty, binding.getConverter() instanceof ReversibleFunction ? new ValueFormatter2((ReversibleFunction)binding.getConverter()) : binding.getConverter());
               if (!applyValidators(binding, viewProperty, value, result)) {
                  switch(nullPolicy) {
                  case SKIP:
                     continue;
                  case NULL:
                     value = null;
                     break;
                  default:
                     break;
                  }
               }

               if (viewProperty instanceof Convertible) {
                  value = ((Convertible)viewProperty).convertValue(value);
               }

               modelProperty.setValue(value);
            } catch (ConversionException e) {
               String message = e instanceof SilentConversionException ? null : errorMessage;
               Labeled2[] errors = new Labeled2[]{new NamedContext(message, binding.getViewProperty())};
               result.errors.addAll(Arrays.asList(errors));
               switch(nullPolicy) {
               case NULL: {
                  ResponseType viewProperty = binding.getViewProperty();
                  // Under NULL a Convertible view still maps null, so the model receives whatever
                  // the view turns null into.
                  Object value = viewProperty instanceof Convertible ? ((Convertible)viewProperty).convertValue(null) : null;
                  binding.getModelProperty().setValue(value);
                  continue;
               }
               default:
                  continue;
               }
            }
         }

         return result;
      }
      default:
         throw new UnsupportedOperationException("Unsupported unbindingType " + this.mode);
      }
   }

   @Override
   public final T snapshot(T data) {
      // A fresh result for each call keeps earlier errors out. data is updated in place and
      // returned as is.
      ValidationResult result = new ValidationResult();
      this.update(data, result);
      if (!result.errors.isEmpty()) {
         throw new ValidationException("Validation error", result);
      }
      return data;
   }

   /**
    * When no converter is given, this method picks one. An empty or null source uses
    * NullConverter. Otherwise the classes come from the declared value classes or, failing that,
    * from the runtime classes of the current values. Assignable classes use identity conversion,
    * and other pairs are looked up in the registry.
    */
   public final Object convertValue(ResponseType<?> source, ResponseType<?> target, Converter converter) {
      Object value = source.getValue();
      if (converter == null) {
         // A ValueField is judged by isEmpty, even when its value is non-null; any other property
         // counts as empty only when its value is null.
         if (source instanceof ValueField ? ((ValueField)source).isEmpty() : value == null) {
            converter = new WidgetBinding.NullConverter();
         } else {
            Class sourceClass = source.getValueClass();
            if (sourceClass == null) {
               Object sourceValue = source.getValue();
               sourceClass = sourceValue != null ? sourceValue.getClass() : null;
            }

            Class targetClass = target.getValueClass();
            if (targetClass == null) {
               Object targetValue = target.getValue();
               targetClass = targetValue != null ? targetValue.getClass() : null;
            }

            Converter found = IdentityConverter.INSTANCE;
            // Identity conversion is kept when either class cannot be determined, for example a
            // target whose value class and current value are both null.
            if (sourceClass != null && targetClass != null) {
               if (!targetClass.isAssignableFrom(sourceClass)) {
                  HashMap converters = this.converterMap.converters;
                  ConverterRegistry.Key key = new ConverterRegistry.Key();
                  key.source = sourceClass;
                  key.target = targetClass;
                  found = (Converter)converters.get(key);
               }

               // Throws NullPointerException naming both classes when the registry has no
               // converter for the pair.
               Preconditions.checkNotNull(found, "No converter from type '%s' to type '%s'.", sourceClass, targetClass);
            }

            converter = found;
         }
      }

      return converter.convert(value);
   }

   /**
    * Maps any input to null; convertValue uses it for empty sources.
    */
   public static final class NullConverter implements Converter<Object, Object> {
      @Override
      public final Object convert(Object value) {
         return null;
      }
   }
}
