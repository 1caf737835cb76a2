/*
 * Produces the Java source of an abstract JUnit 4 test that exercises
 * EquipamentReactiveMongoRepository through an injected repository. The generated test clears the
 * collection before each test, checks it starts empty, saves two entities and expects both to get
 * ids, expects two documents, reads one back by id, deletes all and expects existsById to emit
 * false. generate splices the group id in three times: the package line, the entity import and the
 * repository import, matching the packages used by the other Equipament generators.
 */
package cat.gencat.ctti.canigo.plugin.generator.modules.persistence.mongodb;

import cat.gencat.ctti.canigo.plugin.generator.interfaces.GeneratorInterface;

public class EquipamentReactiveMongoRepositoryCoreTestJavaTextGenerator implements GeneratorInterface
{
  protected static String nl;
  /**
   * Synchronized so concurrent create calls on this class cannot interleave between setting nl and
   * the constructor reading it.
   */
  public static synchronized EquipamentReactiveMongoRepositoryCoreTestJavaTextGenerator create(String lineSeparator)
  {
    // the separator is only visible while the NL field of the new instance is initialized
    nl = lineSeparator;
    EquipamentReactiveMongoRepositoryCoreTestJavaTextGenerator result = new EquipamentReactiveMongoRepositoryCoreTestJavaTextGenerator();
    nl = null;
    return result;
  }

  /**
   * Declared before the text fields so it is already set when they concatenate it; with
   * create("\n") every line break in the output is a bare \n.
   */
  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  protected final String textPackage = "package ";
  /**
   * Ends with an open "import " that generate completes with the group id and textImports.
   */
  protected final String textHeader = ".mongodb.repository;" + NL + "" + NL + "import static org.hamcrest.CoreMatchers.equalTo;" + NL + "import static org.junit.Assert.assertNotNull;" + NL + "import static org.junit.Assert.assertThat;" + NL + "import static org.junit.Assert.assertTrue;" + NL + "" + NL + "import java.time.Duration;" + NL + "import java.util.ArrayList;" + NL + "import java.util.List;" + NL + "" + NL + "import javax.inject.Inject;" + NL + "" + NL + "import org.junit.Before;" + NL + "import org.junit.FixMethodOrder;" + NL + "import org.junit.Test;" + NL + "import org.junit.runners.MethodSorters;" + NL + "" + NL + "import ";
  /**
   * Closes the entity import and opens the repository import; both use the same group id, so
   * MongoEquipament must be generated under group id + ".mongodb.model" for the test to compile.
   */
  protected final String textImports = ".mongodb.model.MongoEquipament;" + NL + "import ";
  protected final String textRepositoryImport = ".mongodb.model.repository.EquipamentReactiveMongoRepository;" + NL + "import reactor.core.publisher.Flux;" + NL + "import reactor.core.publisher.Mono;" + NL + "import reactor.test.StepVerifier;" + NL + "" + NL + "/**" + NL + " * Class EquipamentReactiveMongoRepositoryCoreTest." + NL + " *" + NL + " * @author devteam" + NL + " */" + NL + "@FixMethodOrder(MethodSorters.NAME_ASCENDING)" + NL + "public abstract class EquipamentReactiveMongoRepositoryCoreTest {" + NL + "    /** repository. */" + NL + "    @Inject" + NL + "    EquipamentReactiveMongoRepository repository;" + NL + "" + NL + "    /**" + NL + "     * Estableix up." + NL + "     */" + NL + "    @Before" + NL + "    public void setUp() {" + NL + "        assertNotNull(repository);" + NL + "        repository.deleteAll().block();" + NL + "    }" + NL + "" + NL + "    /**" + NL + "     * Test 1 CRUD operations." + NL + "     */" + NL + "    @Test" + NL + "    public void test1CRUDOperations() {" + NL + "" + NL + "        // Test if table is empty" + NL + "        Flux<MongoEquipament> mongoEquipamentInitialContent = repository.findAll();" + NL + "        List<MongoEquipament> mongoEquipamentList = new ArrayList<>();" + NL + "        mongoEquipamentInitialContent.subscribe(mongoEquipamentList::add);" + NL + "        assertTrue(mongoEquipamentList.isEmpty());" + NL + "" + NL + "        StepVerifier" + NL + "        .create(mongoEquipamentInitialContent)" + NL + "        .expectNextCount(0)" + NL + "        .expectComplete()" + NL + "        .verify();" + NL + "        " + NL + "        // Test save" + NL + "        MongoEquipament mongoEquipament = new MongoEquipament();" + NL + "        mongoEquipament.setNom(\"CAP La Pau\");" + NL + "        mongoEquipament.setMunicipi(\"Barcelona\");" + NL + "        Mono<MongoEquipament> mongoEquipamentMono = repository.save(mongoEquipament);" + NL + "        mongoEquipament = mongoEquipamentMono.block(Duration.ofMinutes(1L));" + NL + "        assertNotNull(mongoEquipament.getId());" + NL + "" + NL + "        // Test insert and recover" + NL + "        MongoEquipament mongoEquipament2 = new MongoEquipament();" + NL + "        mongoEquipament2.setNom(\"CAP Santa Coloma\");" + NL + "        Mono<MongoEquipament> mongoEquipament2Mono = repository.save(mongoEquipament2);" + NL + "        mongoEquipament2 = mongoEquipament2Mono.block(Duration.ofMinutes(1L));" + NL + "        assertNotNull(mongoEquipament2.getId());" + NL + "        " + NL + "        Flux<MongoEquipament> mongoEquipamentFinalContent = repository.findAll();" + NL + "" + NL + "        StepVerifier" + NL + "        .create(mongoEquipamentFinalContent)" + NL + "        .expectNextCount(2)" + NL + "        .expectComplete()" + NL + "        .verify();" + NL + "        " + NL + "        Mono<MongoEquipament> mongoEquipament3Mono = repository.findById(mongoEquipament2.getId());" + NL + "        assertThat(mongoEquipament3Mono.block().getMunicipi(), " + NL + "                equalTo(mongoEquipament2.getMunicipi()));" + NL + "" + NL + "        // Test delete all" + NL + "        repository.deleteAll().block();" + NL + "        " + NL + "        Mono<Boolean> existsById = repository.existsById(mongoEquipament2.getId());" + NL + "        " + NL + "        StepVerifier" + NL + "        .create(existsById)" + NL + "        .expectNext(false)" + NL + "        .expectComplete()" + NL + "        .verify();" + NL + "" + NL + "    }" + NL + "}";
  protected final String textEnd = "" + NL + "";

  @Override
  public String generate(final Object... args)
  {
    final StringBuffer stringBuffer = new StringBuffer();
    // One group id feeds all three insertions, so the entity and the repository always share the
    // same prefix.
    final String groupId = ((String) args[0]);
    stringBuffer.append(textPackage);
    stringBuffer.append(groupId);
    stringBuffer.append(textHeader);
    stringBuffer.append(groupId);
    stringBuffer.append(textImports);
    // With "com.example" the output imports com.example.mongodb.model.MongoEquipament and then
    // com.example.mongodb.model.repository.EquipamentReactiveMongoRepository.
    stringBuffer.append(groupId);
    stringBuffer.append(textRepositoryImport);
    stringBuffer.append(textEnd);
    return stringBuffer.toString();
  }
}
