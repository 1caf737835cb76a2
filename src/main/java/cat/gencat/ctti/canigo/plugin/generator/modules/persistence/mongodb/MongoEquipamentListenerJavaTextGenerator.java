/*
 * Produces the Java source of a MongoEquipamentListener that, before a MongoEquipament is
 * converted for saving, gives it a random Long id when its id is null. The reactive config
 * generator registers this listener as a bean. generate inserts the group id into the package line
 * and into the entity import.
 */
package cat.gencat.ctti.canigo.plugin.generator.modules.persistence.mongodb;

import cat.gencat.ctti.canigo.plugin.generator.interfaces.GeneratorInterface;

public class MongoEquipamentListenerJavaTextGenerator implements GeneratorInterface
{
  protected static String nl;
  public static synchronized MongoEquipamentListenerJavaTextGenerator create(String lineSeparator)
  {
    // the separator is only visible while the NL field of the new instance is initialized
    nl = lineSeparator;
    // Runs the field initializers with nl set, so NL and every text field built from it use the
    // requested separator.
    MongoEquipamentListenerJavaTextGenerator result = new MongoEquipamentListenerJavaTextGenerator();
    nl = null;
    return result;
  }

  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  protected final String textPackage = "package ";
  /**
   * Imports java.util.Random and the Spring mapping event types used by the generated
   * onBeforeConvert, then leaves "import " open for the group id.
   */
  protected final String textHeader = ".mongodb.model.repository;" + NL + "" + NL + "import java.util.Random;" + NL + "" + NL + "import org.springframework.data.mongodb.core.mapping.event.AbstractMongoEventListener;" + NL + "import org.springframework.data.mongodb.core.mapping.event.BeforeConvertEvent;" + NL + "" + NL + "import ";
  protected final String textBody = ".mongodb.model.MongoEquipament;" + NL + "" + NL + "/**" + NL + " * Equivalent of a domain method annotated by <code>PrePersist</code>." + NL + " *" + NL + " * @see MongoEquipamentEvent" + NL + " */" + NL + "public class MongoEquipamentListener extends AbstractMongoEventListener<MongoEquipament> {" + NL + "" + NL + "\t/**" + NL + "\t * On before convert." + NL + "\t *" + NL + "\t * @param event event" + NL + "\t */" + NL + "\t@Override" + NL + "\tpublic void onBeforeConvert(BeforeConvertEvent<MongoEquipament> event) {" + NL + "\t\tMongoEquipament mongoEquipament = event.getSource();" + NL + "\t\tif (mongoEquipament.getId() == null) {" + NL + "\t\t\tmongoEquipament.setId(new Random().nextLong());" + NL + "\t\t}" + NL + "\t}" + NL + "" + NL + "}";
  protected final String textEnd = "" + NL + "";

  @Override
  public String generate(final Object... args)
  {
    final StringBuffer stringBuffer = new StringBuffer();
    final String groupId = ((String) args[0]);
    stringBuffer.append(textPackage);
    stringBuffer.append(groupId);
    stringBuffer.append(textHeader);
    // Completes the entity import, e.g. "import com.example.mongodb.model.MongoEquipament;".
    stringBuffer.append(groupId);
    stringBuffer.append(textBody);
    stringBuffer.append(textEnd);
    return stringBuffer.toString();
  }
}
