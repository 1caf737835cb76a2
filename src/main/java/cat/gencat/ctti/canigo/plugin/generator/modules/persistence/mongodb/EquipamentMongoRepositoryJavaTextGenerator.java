/*
 * Produces the Java source of a Spring Data MongoDB repository interface for MongoEquipament,
 * keyed by Long, with a query method on nom and a sorted like-search. create fixes the line
 * separator, the text constants are built from it at construction, and generate joins them around
 * the caller's group id.
 */
package cat.gencat.ctti.canigo.plugin.generator.modules.persistence.mongodb;

import cat.gencat.ctti.canigo.plugin.generator.interfaces.GeneratorInterface;

public class EquipamentMongoRepositoryJavaTextGenerator implements GeneratorInterface
{
  protected static String nl;
  public static synchronized EquipamentMongoRepositoryJavaTextGenerator create(String lineSeparator)
  {
    // the separator is only visible while the NL field of the new instance is initialized
    nl = lineSeparator;
    EquipamentMongoRepositoryJavaTextGenerator result = new EquipamentMongoRepositoryJavaTextGenerator();
    nl = null;
    return result;
  }

  /**
   * Must stay above the text fields, whose initializers read it in declaration order; outside
   * create nl is null, so the system line separator is used.
   */
  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  protected final String textPackage = "package ";
  protected final String textHeader = ".mongodb.model.repository;" + NL + "" + NL + "import java.util.List;" + NL + "" + NL + "import org.springframework.data.domain.Sort;" + NL + "import org.springframework.data.mongodb.repository.Query;" + NL + "" + NL + "import cat.gencat.ctti.canigo.arch.persistence.mongodb.repository.MongoGenericRepository;" + NL + "import ";
  protected final String textBody = ".mongodb.model.MongoEquipament;" + NL + "" + NL + "/**" + NL + " * Interface EquipamentMongoRepository." + NL + " *" + NL + " * @author devteam" + NL + " */" + NL + "public interface EquipamentMongoRepository extends MongoGenericRepository<MongoEquipament, Long> {" + NL + "" + NL + "    /**" + NL + "     * Find by nom query." + NL + "     *" + NL + "     * @param nom nom" + NL + "     * @return list" + NL + "     */" + NL + "    @Query(\"{ nom: ?0 }\")" + NL + "    List<MongoEquipament> findByNomQuery(String nom);" + NL + "" + NL + "    /**" + NL + "     * Find by nom like." + NL + "     *" + NL + "     * @param nom  nom" + NL + "     * @param sort sort" + NL + "     * @return list" + NL + "     */" + NL + "    List<MongoEquipament> findByNomLike(String nom, Sort sort);" + NL + "" + NL + "}";
  protected final String textEnd = "" + NL + "";

  @Override
  public String generate(final Object... args)
  {
    final StringBuffer stringBuffer = new StringBuffer();
    // args[0] must be a String; a null group id is appended as the text "null".
    final String groupId = ((String) args[0]);
    stringBuffer.append(textPackage);
    stringBuffer.append(groupId);
    // Group id "com.example" gives "package com.example.mongodb.model.repository;" here and
    // "import com.example.mongodb.model.MongoEquipament;" next.
    stringBuffer.append(textHeader);
    stringBuffer.append(groupId);
    stringBuffer.append(textBody);
    stringBuffer.append(textEnd);
    return stringBuffer.toString();
  }
}
