/*
 * Produces the Java source of a reactive repository interface for MongoEquipament, annotated as a
 * Spring Repository and extending ReactiveMongoRepository with Long ids, plus a query method on
 * nom and a sorted like-search. It is the type the generated core test injects, so both generators
 * must receive the same group id. generate writes the package line and the entity import from that
 * id.
 */
package cat.gencat.ctti.canigo.plugin.generator.modules.persistence.mongodb;

import cat.gencat.ctti.canigo.plugin.generator.interfaces.GeneratorInterface;

public class EquipamentReactiveMongoRepositoryJavaTextGenerator implements GeneratorInterface
{
  protected static String nl;
  public static synchronized EquipamentReactiveMongoRepositoryJavaTextGenerator create(String lineSeparator)
  {
    // the separator is only visible while the NL field of the new instance is initialized
    nl = lineSeparator;
    // NL is captured here from nl; after the reset, instances built without create fall back to
    // the system line separator.
    EquipamentReactiveMongoRepositoryJavaTextGenerator result = new EquipamentReactiveMongoRepositoryJavaTextGenerator();
    nl = null;
    return result;
  }

  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  protected final String textPackage = "package ";
  protected final String textHeader = ".mongodb.model.repository;" + NL + "" + NL + "import java.util.List;" + NL + "import org.springframework.data.domain.Sort;" + NL + "import org.springframework.data.mongodb.repository.Query;" + NL + "import org.springframework.data.mongodb.repository.ReactiveMongoRepository;" + NL + "import org.springframework.stereotype.Repository;" + NL + "import ";
  protected final String textBody = ".mongodb.model.MongoEquipament;" + NL + "" + NL + "/**" + NL + " * Interface EquipamentReactiveMongoRepository." + NL + " *" + NL + " * @author devteam" + NL + " */" + NL + "@Repository" + NL + "public interface EquipamentReactiveMongoRepository extends ReactiveMongoRepository<MongoEquipament, Long> {" + NL + "" + NL + "    /**" + NL + "     * Find by nom query." + NL + "     *" + NL + "     * @param nom nom" + NL + "     * @return list" + NL + "     */" + NL + "    @Query(\"{ nom: ?0 }\")" + NL + "    List<MongoEquipament> findByNomQuery(String nom);" + NL + "" + NL + "    /**" + NL + "     * Find by nom like." + NL + "     *" + NL + "     * @param nom  nom" + NL + "     * @param sort sort" + NL + "     * @return list" + NL + "     */" + NL + "    List<MongoEquipament> findByNomLike(String nom, Sort sort);" + NL + "" + NL + "}";
  protected final String textEnd = "" + NL + "";

  @Override
  public String generate(final Object... args)
  {
    final StringBuffer stringBuffer = new StringBuffer();
    // The cast fails with ClassCastException if the first argument is not a String, and args must
    // not be empty.
    final String groupId = ((String) args[0]);
    stringBuffer.append(textPackage);
    stringBuffer.append(groupId);
    stringBuffer.append(textHeader);
    // The second insertion completes the open "import " at the end of textHeader, pointing at the
    // entity in group id + ".mongodb.model".
    stringBuffer.append(groupId);
    stringBuffer.append(textBody);
    stringBuffer.append(textEnd);
    return stringBuffer.toString();
  }
}
