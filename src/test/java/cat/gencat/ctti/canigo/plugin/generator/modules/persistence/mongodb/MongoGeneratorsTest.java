/*
 * Checks the seven MongoDB generators, each given only the group id "org.sample". assertWrites
 * generates one output and checks its package line, a declaration and the imports it must hold,
 * and each per-generator test fixes the package its type goes to: model, model.repository or
 * config under org.sample.mongodb, and the repository package for the two core tests. The last
 * test reads all seven outputs together, gathers the qualified type each one declares and every
 * org.sample import, and requires each import to resolve to one of those types. GENERATORS is
 * public because GeneratorOutputTest reuses it.
 */
package cat.gencat.ctti.canigo.plugin.generator.modules.persistence.mongodb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

import cat.gencat.ctti.canigo.plugin.generator.interfaces.GeneratorInterface;

/**
 * Each MongoDB generator writes its type into its package under the group id, and the seven
 * outputs import each other's types from where they are written.
 */
public class MongoGeneratorsTest
{
  /**
   * The create methods of the seven MongoDB generators.
   */
  public static final List<Function<String, GeneratorInterface>> GENERATORS = Arrays.asList(MongoEquipamentJavaTextGenerator::create,
      MongoEquipamentListenerJavaTextGenerator::create, EquipamentMongoRepositoryJavaTextGenerator::create,
      EquipamentReactiveMongoRepositoryJavaTextGenerator::create, EquipamentReactiveMongoConfigJavaTextGenerator::create,
      EquipamentMongoRepositoryCoreTestJavaTextGenerator::create, EquipamentReactiveMongoRepositoryCoreTestJavaTextGenerator::create);

  /**
   * The package line must be the very first text of the output, so anything written before it
   * fails. The declaration and the imports may appear anywhere, and a missing import is reported
   * by its own name.
   */
  private static void assertWrites(GeneratorInterface generator, String packageName, String declaration, String... imports)
  {
    String output = generator.generate("org.sample");
    assertTrue(output, output.startsWith("package " + packageName + ";"));
    assertTrue(output, output.contains(declaration));
    for (String imported : imports)
    {
      assertTrue(imported, output.contains("import " + imported + ";"));
    }
  }

  @Test
  public void entityIsWrittenToTheModelPackage()
  {
    assertWrites(MongoEquipamentJavaTextGenerator.create(null), "org.sample.mongodb.model", "public class MongoEquipament {");
  }

  @Test
  public void listenerIsWrittenToTheRepositoryPackage()
  {
    assertWrites(MongoEquipamentListenerJavaTextGenerator.create(null), "org.sample.mongodb.model.repository",
        "public class MongoEquipamentListener extends AbstractMongoEventListener<MongoEquipament>", "org.sample.mongodb.model.MongoEquipament");
  }

  @Test
  public void repositoryIsWrittenToTheRepositoryPackage()
  {
    assertWrites(EquipamentMongoRepositoryJavaTextGenerator.create(null), "org.sample.mongodb.model.repository",
        "public interface EquipamentMongoRepository extends MongoGenericRepository<MongoEquipament, Long>", "org.sample.mongodb.model.MongoEquipament");
  }

  @Test
  public void reactiveRepositoryIsWrittenToTheRepositoryPackage()
  {
    assertWrites(EquipamentReactiveMongoRepositoryJavaTextGenerator.create(null), "org.sample.mongodb.model.repository",
        "public interface EquipamentReactiveMongoRepository extends ReactiveMongoRepository<MongoEquipament, Long>",
        "org.sample.mongodb.model.MongoEquipament");
  }

  @Test
  public void reactiveConfigIsWrittenToTheConfigPackage()
  {
    assertWrites(EquipamentReactiveMongoConfigJavaTextGenerator.create(null), "org.sample.mongodb.config",
        "public class EquipamentReactiveMongoConfig extends ReactiveMongoCoreConfig {", "org.sample.mongodb.model.repository.MongoEquipamentListener");
  }

  @Test
  public void repositoryCoreTestIsWrittenToTheTestPackage()
  {
    // The core tests go to org.sample.mongodb.repository rather than model.repository, so they
    // reach the repository interface only through an import across packages.
    assertWrites(EquipamentMongoRepositoryCoreTestJavaTextGenerator.create(null), "org.sample.mongodb.repository",
        "public abstract class EquipamentMongoRepositoryCoreTest {", "org.sample.mongodb.model.MongoEquipament",
        "org.sample.mongodb.model.QMongoEquipament", "org.sample.mongodb.model.repository.EquipamentMongoRepository");
  }

  @Test
  public void reactiveRepositoryCoreTestIsWrittenToTheTestPackage()
  {
    assertWrites(EquipamentReactiveMongoRepositoryCoreTestJavaTextGenerator.create(null), "org.sample.mongodb.repository",
        "public abstract class EquipamentReactiveMongoRepositoryCoreTest {", "org.sample.mongodb.model.MongoEquipament",
        "org.sample.mongodb.model.repository.EquipamentReactiveMongoRepository");
  }

  /**
   * The reactive test blocks on each deleteAll, so that it starts from an empty collection and finds
   * the entity gone after the delete.
   */
  @Test
  public void reactiveRepositoryCoreTestWaitsForEachDeleteAll()
  {
    String output = EquipamentReactiveMongoRepositoryCoreTestJavaTextGenerator.create(null).generate("org.sample");
    // The slice runs from the setUp signature to the test1CRUDOperations signature. If either is
    // missing, or setUp comes after that method, substring throws instead of asserting.
    String setUp = output.substring(output.indexOf("public void setUp()"), output.indexOf("public void test1CRUDOperations()"));
    assertTrue(setUp, setUp.contains("repository.deleteAll().block();"));
    // The slice runs from the "// Test delete all" comment to the end, so both the blocking call
    // and the expectNext(false) must come after that comment.
    String deleteAll = output.substring(output.indexOf("// Test delete all"));
    assertTrue(deleteAll, deleteAll.contains("repository.deleteAll().block();") && deleteAll.contains(".expectNext(false)"));
  }

  /**
   * Every org.sample import names a type that one of the outputs writes; QMongoEquipament is
   * the type Querydsl makes from MongoEquipament in the same package.
   */
  @Test
  public void outputsImportOnlyTypesThatTheyWrite()
  {
    // MULTILINE lets ^ match at the start of each line. The type pattern takes the first public
    // class or interface, abstract or not. The import pattern splits an org.sample import into its
    // package and its simple name, so imports from other groups are ignored.
    Pattern packagePattern = Pattern.compile("^package ([\\w.]+);", Pattern.MULTILINE);
    Pattern typePattern = Pattern.compile("^public (?:abstract )?(?:class|interface) (\\w+)", Pattern.MULTILINE);
    Pattern importPattern = Pattern.compile("^import (org\\.sample\\.[\\w.]+)\\.(\\w+);", Pattern.MULTILINE);
    Set<String> written = new HashSet<>();
    Set<String> imported = new HashSet<>();
    for (Function<String, GeneratorInterface> create : GENERATORS)
    {
      String output = create.apply(null).generate("org.sample");
      Matcher packageName = packagePattern.matcher(output);
      Matcher type = typePattern.matcher(output);
      // Both find calls must succeed before group is called, because group on an unmatched Matcher
      // throws IllegalStateException.
      assertTrue(output, packageName.find() && type.find());
      written.add(packageName.group(1) + "." + type.group(1));
      for (Matcher imports = importPattern.matcher(output); imports.find();)
      {
        // Only the exact name QMongoEquipament loses its Q:
        // "org.sample.mongodb.model.QMongoEquipament" becomes
        // "org.sample.mongodb.model.MongoEquipament", which the entity generator declares. Any
        // other name stays unchanged.
        imported.add(imports.group(1) + "." + imports.group(2).replaceFirst("^Q(?=MongoEquipament$)", ""));
      }
    }
    // The imports checked above fold to four distinct types: MongoEquipament (QMongoEquipament
    // included), MongoEquipamentListener, EquipamentMongoRepository and
    // EquipamentReactiveMongoRepository. Any further org.sample import changes this count.
    assertEquals(4, imported.size());
    assertTrue(written + " lacks " + imported, written.containsAll(imported));
  }
}
