/*
 * Produces the Java source of a Spring configuration class extending ReactiveMongoCoreConfig that
 * declares a MongoEquipamentListener bean and a lazily built MongoClientOptions bean with a 2000
 * ms socket timeout. The listener import points at the package that
 * MongoEquipamentListenerJavaTextGenerator writes to, so both must get the same group id. generate
 * splices the group id into the package line and into that import.
 */
package cat.gencat.ctti.canigo.plugin.generator.modules.persistence.mongodb;

import cat.gencat.ctti.canigo.plugin.generator.interfaces.GeneratorInterface;

public class EquipamentReactiveMongoConfigJavaTextGenerator implements GeneratorInterface
{
  protected static String nl;
  public static synchronized EquipamentReactiveMongoConfigJavaTextGenerator create(String lineSeparator)
  {
    // the separator is only visible while the NL field of the new instance is initialized
    nl = lineSeparator;
    // The constructor runs the field initializers, which is when NL copies nl; resetting
    // afterwards keeps later plain constructions on the system separator.
    EquipamentReactiveMongoConfigJavaTextGenerator result = new EquipamentReactiveMongoConfigJavaTextGenerator();
    nl = null;
    return result;
  }

  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  protected final String textPackage = "package ";
  protected final String textHeader = ".mongodb.config;" + NL + "" + NL + "import org.springframework.context.annotation.Bean;" + NL + "import org.springframework.context.annotation.Configuration;" + NL + "import com.mongodb.MongoClientOptions;" + NL + "import cat.gencat.ctti.canigo.arch.persistence.mongodb.config.ReactiveMongoCoreConfig;" + NL + "import ";
  /**
   * The generated mongoOptions is static and caches its result in a static field, so every call
   * after the first returns the same options instance.
   */
  protected final String textBody = ".mongodb.model.repository.MongoEquipamentListener;" + NL + "" + NL + "/**" + NL + " * Class ReactiveReactiveMongoConfig." + NL + " *" + NL + " * @author devteam" + NL + " */" + NL + "@Configuration" + NL + "public class EquipamentReactiveMongoConfig extends ReactiveMongoCoreConfig {" + NL + "" + NL + "    /** mongo client options. */" + NL + "    protected static MongoClientOptions mongoClientOptions;" + NL + "" + NL + "    /**" + NL + "     * Mongo equipament listener." + NL + "     *" + NL + "     * @return mongo equipament listener" + NL + "     */" + NL + "    @Bean" + NL + "    public MongoEquipamentListener mongoEquipamentListener() {" + NL + "        return new MongoEquipamentListener();" + NL + "    }" + NL + "" + NL + "    /**" + NL + "     * Mongo options." + NL + "     *" + NL + "     * @return mongo client options" + NL + "     */" + NL + "    @Bean" + NL + "    public static MongoClientOptions mongoOptions() {" + NL + "        if (mongoClientOptions == null) {" + NL + "            mongoClientOptions = MongoClientOptions.builder().socketTimeout(2000).build();" + NL + "        }" + NL + "        return mongoClientOptions;" + NL + "    }" + NL + "}";
  protected final String textEnd = "" + NL + "";

  @Override
  public String generate(final Object... args)
  {
    final StringBuffer stringBuffer = new StringBuffer();
    // An empty args array throws ArrayIndexOutOfBoundsException and a non-String first element a
    // ClassCastException.
    final String groupId = ((String) args[0]);
    stringBuffer.append(textPackage);
    stringBuffer.append(groupId);
    stringBuffer.append(textHeader);
    stringBuffer.append(groupId);
    stringBuffer.append(textBody);
    // The generated class has no trailing newline of its own, so textEnd adds a single separator.
    stringBuffer.append(textEnd);
    return stringBuffer.toString();
  }
}
