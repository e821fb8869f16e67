/*
 * Serialization error raised when required fields are absent while decoding a type. It carries the
 * type's serial name and the list of missing field names, together with a readable message.
 */
package unnamed;

import kotlinx.serialization.SerializationException;

import java.util.ArrayList;
import java.util.List;

public final class MissingFieldsException extends SerializationException {
   public final String serialName;
   public final List missingFields;

   public MissingFieldsException(String serialName, ArrayList missingFields) {
      String message;
      // Exactly one missing field gives a singular message naming that field. Any other count,
      // zero included, prints the whole list through its toString, as in Fields [a, b] are
      // required.
      if (missingFields.size() == 1) {
         StringBuilder singleBuilder = new StringBuilder();
         singleBuilder.append("Field '");
         singleBuilder.append((String)missingFields.get(0));
         singleBuilder.append("' is required for type with serial name '");
         singleBuilder.append(serialName);
         singleBuilder.append("', but it was missing");
         message = singleBuilder.toString();
      } else {
         StringBuilder multiBuilder = new StringBuilder();
         multiBuilder.append("Fields ");
         multiBuilder.append(missingFields);
         multiBuilder.append(" are required for type with serial name '");
         multiBuilder.append(serialName);
         multiBuilder.append("', but they were missing");
         message = multiBuilder.toString();
      }

      // Delegates with a null cause, so the built message and the two fields are all the exception
      // holds.
      this(message, null, missingFields, serialName);
   }

   /**
    * The cause parameter is typed as MissingFieldsException, so only another instance of this
    * class can be chained through this constructor.
    */
   public MissingFieldsException(String message, MissingFieldsException cause, List missingFields, String serialName) {
      super(message, cause);
      this.missingFields = missingFields;
      this.serialName = serialName;
   }
}
