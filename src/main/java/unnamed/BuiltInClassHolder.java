/*
 * Builds, once at class initialization, a single shared class model for an abstract interface with
 * one contravariant type parameter T, placed in a stub package fragment of the fallback module.
 * The static block fills in the model's modality, visibility, type parameters and type constructor
 * in that order, then publishes the model through the descriptor field.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class BuiltInClassHolder {

   /**
    * Assigned as the last step of the static block, after every property of the model has been
    * filled in.
    */
   public static final MutableClassModel descriptor;

   static {
      SourceRef source;
      MutableClassModel model = new MutableClassModel(new PackageFragmentStub(FallbackModule.INSTANCE, PackageNames.packagePath), DescriptorKind.INTERFACE, PackageNames.classPath.shortName(), source = SourceRef.NONE);
      ModalityKind modality = ModalityKind.ABSTRACT;
      if(modality == null) {
         MutableClassModel.reportNull(6);
         throw null;
      } else {
         model.modality = modality;
         VisibilityKinds.Kind visibility = VisibilityKinds.DEFAULT;
         if(visibility == null) {
            MutableClassModel.reportNull(9);
            throw null;
         } else {
            model.visibility = visibility;
            List parameters = ParameterUtils.listOf(TypeParameterModel.create(model, TypeVariance.IN_VARIANCE, PropertyName.of("T"), 0, source));
            if(model.typeParameters != null) {
               throw new IllegalStateException("Type parameters are already set for " + model.getName());
            } else {
               ArrayList parameterList = model.typeParameters = new ArrayList<>(parameters);
               // Built only after the type parameters are stored, because it captures that same
               // list along with the model's current supertypes and storage manager.
               model.typeConstructor = new TypeConstructorModel(model, parameterList, model.supertypes, model.storageManager);
               Set constructors = Collections.emptySet();
               if(constructors == null) {
                  MutableClassModel.reportNull(13);
                  throw null;
               } else {
                  // The constructor set is empty, so this loop runs zero times and no return type
                  // is set.
                  Iterator iterator = constructors.iterator();

                  while(iterator.hasNext()) {
                     ClassConstructor constructor = (ClassConstructor)iterator.next();
                     ClassConstructorModel constructorModel = (ClassConstructorModel)constructor;
                     constructorModel.setReturnType(model.getDefaultType());
                  }

                  descriptor = model;
               }
            }
         }
      }
   }
}
