package app.recipe2;

import java.util.Collections;
import java.util.List;

/**
 * Abstract and implements none of the interface's methods; subclasses supply them.
 */
public abstract class AbstractReadOnlyDao implements ReadOnlyDao {
  // No type converters are needed by this DAO.
  public static List getConverters() {
    return Collections.emptyList();
  }
}
