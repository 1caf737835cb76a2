/*
 * Produces the Java source of the MongoEquipament document class stored in the "Equipament"
 * collection, with a Long id, a unique indexed nom that must not be null, and a municipi, each
 * with a getter, a setter and a name constant. Unlike the sibling generators it needs the group id
 * once, since the class imports nothing from the project: generate writes "package", the id, and
 * then textBody, which starts with the rest of the package line.
 */
package cat.gencat.ctti.canigo.plugin.generator.modules.persistence.mongodb;

import cat.gencat.ctti.canigo.plugin.generator.interfaces.GeneratorInterface;

public class MongoEquipamentJavaTextGenerator implements GeneratorInterface
{
  protected static String nl;
  public static synchronized MongoEquipamentJavaTextGenerator create(String lineSeparator)
  {
    // the separator is only visible while the NL field of the new instance is initialized
    nl = lineSeparator;
    // The new instance's NL is fixed here and never changes afterwards, since the field is final.
    MongoEquipamentJavaTextGenerator result = new MongoEquipamentJavaTextGenerator();
    nl = null;
    return result;
  }

  /**
   * A null separator passed to create also ends up on the system property, because the check is
   * only on nl being null.
   */
  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  protected final String textPackage = "package ";
  /**
   * Starts with ".mongodb.model;", so group id "com.example" gives package
   * com.example.mongodb.model, the package that the repository, listener and test generators
   * import MongoEquipament from.
   */
  protected final String textBody = ".mongodb.model;" + NL + "" + NL + "import javax.validation.constraints.NotNull;" + NL + "" + NL + "import org.springframework.data.annotation.Id;" + NL + "import org.springframework.data.mongodb.core.index.Indexed;" + NL + "import org.springframework.data.mongodb.core.mapping.Document;" + NL + "" + NL + "/**" + NL + " * Class MongoEquipament." + NL + " *" + NL + " * @author devteam" + NL + " */" + NL + "@Document(collection = \"Equipament\")" + NL + "public class MongoEquipament {" + NL + "\t" + NL + "\t/** Constant ID. */" + NL + "\tpublic static final String ID = \"id\";" + NL + "\t" + NL + "\t/** Constant NOM. */" + NL + "\tpublic static final String NOM = \"nom\";" + NL + "\t" + NL + "\t/** Constant MUNICIPI. */" + NL + "\tpublic static final String MUNICIPI = \"municipi\";" + NL + "" + NL + "\t/** id. */" + NL + "\t@Id" + NL + "\tprivate Long id;" + NL + "" + NL + "\t/** nom. */" + NL + "\t@Indexed(unique = true)" + NL + "\t@NotNull(message = \"MongoEquipament's nom must not be null\")" + NL + "\tprivate String nom;" + NL + "" + NL + "\t/** municipi. */" + NL + "\tprivate String municipi;" + NL + "" + NL + "\t/**" + NL + "\t * Obt\ufffd id." + NL + "\t *" + NL + "\t * @return id" + NL + "\t */" + NL + "\tpublic Long getId() {" + NL + "\t\treturn id;" + NL + "\t}" + NL + "" + NL + "\t/**" + NL + "\t * Estableix id." + NL + "\t *" + NL + "\t * @param id id" + NL + "\t */" + NL + "\tpublic void setId(Long id) {" + NL + "\t\tthis.id = id;" + NL + "\t}" + NL + "" + NL + "\t/**" + NL + "\t * Obt\ufffd nom." + NL + "\t *" + NL + "\t * @return nom" + NL + "\t */" + NL + "\tpublic String getNom() {" + NL + "\t\treturn nom;" + NL + "\t}" + NL + "" + NL + "\t/**" + NL + "\t * Estableix nom." + NL + "\t *" + NL + "\t * @param nom nom" + NL + "\t */" + NL + "\tpublic void setNom(String nom) {" + NL + "\t\tthis.nom = nom;" + NL + "\t}" + NL + "" + NL + "\t/**" + NL + "\t * Obt\ufffd municipi." + NL + "\t *" + NL + "\t * @return municipi" + NL + "\t */" + NL + "\tpublic String getMunicipi() {" + NL + "\t\treturn municipi;" + NL + "\t}" + NL + "" + NL + "\t/**" + NL + "\t * Estableix municipi." + NL + "\t *" + NL + "\t * @param municipi municipi" + NL + "\t */" + NL + "\tpublic void setMunicipi(String municipi) {" + NL + "\t\tthis.municipi = municipi;" + NL + "\t}" + NL + "" + NL + "}";
  protected final String textEnd = "" + NL + "";

  @Override
  public String generate(final Object... args)
  {
    final StringBuffer stringBuffer = new StringBuffer();
    // Only args[0] is read; any further arguments are ignored.
    final String groupId = ((String) args[0]);
    stringBuffer.append(textPackage);
    stringBuffer.append(groupId);
    stringBuffer.append(textBody);
    // Appends a final line separator after the closing brace of the class.
    stringBuffer.append(textEnd);
    return stringBuffer.toString();
  }
}
