/*
 * Produces the Java source text of an abstract JUnit test class for a MongoDB repository of
 * MongoEquipament documents, filled in with a base package supplied by the caller. The source is
 * held as fixed string fragments in instance fields whose line breaks come from NL, which is set
 * once when the object is built. create lets a caller choose the line separator by placing it in
 * the static nl just long enough for the constructor's field initializers to read it. generate
 * then interleaves the base package between the fragments, in field order, and returns the
 * finished text.
 */
package cat.gencat.ctti.canigo.plugin.generator.modules.persistence.mongodb;

import cat.gencat.ctti.canigo.plugin.generator.interfaces.GeneratorInterface;

/**
 * Implements GeneratorInterface through generate(Object...). Each instance carries its own NL and
 * text fragments, and all of them are final, so one instance can serve any number of generate
 * calls with the same line separator.
 */
public class EquipamentMongoRepositoryCoreTestJavaTextGenerator implements GeneratorInterface {
  /**
   * Creates a new instance of {@code EquipamentMongoRepositoryCoreTestJavaTextGenerator}.
   * 
   */
  public EquipamentMongoRepositoryCoreTestJavaTextGenerator() {}

  /**
   * Handoff slot that is read only while an instance is being constructed: NL's initializer takes
   * this value when it is non-null. Because it is static, it is shared by every construction in
   * the JVM, which is why create sets and clears it inside a synchronized method.
   */
  protected static String nl;

  /**
   * Builds an instance whose NL is lineSeparator. For example, create("\n") yields output with LF
   * line ends on any platform, while create(null) behaves like the plain constructor and uses the
   * system property. Synchronizing on the class stops two concurrent create calls from overwriting
   * each other's separator between setting nl and constructing.
   */
  public static synchronized EquipamentMongoRepositoryCoreTestJavaTextGenerator create(String lineSeparator) {
    // Must be set before the constructor runs, because instance field initializers such as NL's
    // execute as part of the constructor.
    nl = lineSeparator;
    // The constructor body is empty, so the real work here is the field initializers, which read
    // nl while it still holds lineSeparator.
    EquipamentMongoRepositoryCoreTestJavaTextGenerator result = new EquipamentMongoRepositoryCoreTestJavaTextGenerator();
    // Cleared right after construction so that later instances built with new fall back to the
    // system line separator instead of inheriting this one.
    nl = null;
    return result;
  }

  /**
   * Declared above every text field that concatenates it, because instance initializers run in
   * textual order and those fields need NL already assigned. When no separator was handed over, it
   * uses the line.separator system property, for example "\r\n" on Windows and "\n" on Linux.
   */
  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;

  /**
   * Ends with a space so that the group id appended next continues the package clause; textImports
   * then supplies the rest of the package name.
   */
  protected final String textPackage = "package ";

  /**
   * Starts mid-line: its leading ".mongodb.repository;" closes the package statement opened by
   * textPackage plus the group id, so with group id com.example the output begins "package
   * com.example.mongodb.repository;". It then lists the JUnit and Hamcrest static assertions, the
   * Spring Data paging and sorting types and the Querydsl expression types used by the test body.
   * It ends on "import ", which the next group id continues.
   */
  protected final String textImports = "" //
      + ".mongodb.repository;" //
      + NL + "" //
      + NL + "import static org.hamcrest.CoreMatchers.notNullValue;" //
      + NL + "import static org.hamcrest.collection.IsCollectionWithSize.hasSize;" //
      + NL + "import static org.junit.Assert.assertEquals;" //
      + NL + "import static org.junit.Assert.assertNotNull;" //
      + NL + "import static org.junit.Assert.assertThat;" //
      + NL + "import static org.junit.Assert.assertTrue;" //
      + NL + "" //
      + NL + "import java.util.ArrayList;" //
      + NL + "import java.util.List;" //
      + NL + "import java.util.Optional;" //
      + NL + "import java.util.Set;" //
      + NL + "" //
      + NL + "import javax.inject.Inject;" //
      + NL + "import javax.validation.ConstraintViolation;" //
      + NL + "import javax.validation.ConstraintViolationException;" //
      + NL + "" //
      + NL + "import org.junit.Before;" //
      + NL + "import org.junit.FixMethodOrder;" //
      + NL + "import org.junit.Test;" //
      + NL + "import org.junit.runners.MethodSorters;" //
      + NL + "import org.springframework.data.domain.Page;" //
      + NL + "import org.springframework.data.domain.PageRequest;" //
      + NL + "import org.springframework.data.domain.Pageable;" //
      + NL + "import org.springframework.data.domain.Sort;" //
      + NL + "import org.springframework.data.domain.Sort.Direction;" //
      + NL + "import org.springframework.data.domain.Sort.Order;" //
      + NL + "import org.springframework.data.querydsl.QSort;" //
      + NL + "" //
      + NL + "import com.querydsl.core.types.Expression;" //
      + NL + "import com.querydsl.core.types.OrderSpecifier;" //
      + NL + "import com.querydsl.core.types.Path;" //
      + NL + "import com.querydsl.core.types.Predicate;" //
      + NL + "import com.querydsl.core.types.Projections;" //
      + NL + "import com.querydsl.core.types.dsl.BooleanExpression;" //
      + NL + "" //
      + NL + "import cat.gencat.ctti.canigo.arch.persistence.core.querydsl.GenericPredicateBuilder;" //
      + NL + "import ";

  /**
   * The preceding group id turns this into the model import, e.g. "import
   * com.example.mongodb.model.MongoEquipament;". It is left open on "import " for the next group
   * id.
   */
  protected final String textModelImport = ".mongodb.model.MongoEquipament;" //
      + NL + "import ";

  /**
   * Same pattern for the Querydsl query type QMongoEquipament, whose static mongoEquipament paths
   * the test body uses for predicates, ordering and projections.
   */
  protected final String textQModelImport = ".mongodb.model.QMongoEquipament;" //
      + NL + "import ";

  /**
   * Closes the repository import and holds the whole generated class, which is abstract and runs
   * its tests in method-name order. setUp asserts that the repository was injected and empties it,
   * so each test starts from zero documents. In the helpers, page is one-based and becomes
   * PageRequest(page - 1, rpp). getOrdenacio splits sort on commas, and a leading "-" means
   * descending, so "-a,b" gives a DESC, then b ASC. getListFields maps known field names to paths
   * and skips any others. The paged tests save 20 documents and request page 1 of size 10,
   * expecting 10 results.
   */
  protected final String textTestBody = ".mongodb.model.repository.EquipamentMongoRepository;" //
      + NL + "" //
      + NL + "" //
      + NL + "/**" //
      + NL + " * Test cases for the {@link EquipamentMongoRepository}." //
      + NL + " *" //
      + NL + " * @author appdev" //
      + NL + " */" //
      + NL + "@FixMethodOrder(MethodSorters.NAME_ASCENDING)" //
      + NL + "public abstract class EquipamentMongoRepositoryCoreTest {" //
      + NL + "" //
      + NL + "	/** Constant MUNICIPI_DESC_SORT. */" //
      + NL + "	protected static final String MUNICIPI_DESC_SORT = \"-\" + MongoEquipament.MUNICIPI;" //
      + NL + "" //
      + NL + "	/** repository. */" //
      + NL + "	@Inject" //
      + NL + "	private EquipamentMongoRepository repository;" //
      + NL + "" //
      + NL + "	/**" //
      + NL + "	 * Estableix up." //
      + NL + "	 */" //
      + NL + "	@Before" //
      + NL + "	public void setUp() {" //
      + NL + "		assertNotNull(repository);" //
      + NL + "		repository.deleteAll();" //
      + NL + "	}" //
      + NL + "" //
      + NL + "	/**" //
      + NL + "	 * Test 01 CRUD operations." //
      + NL + "	 */" //
      + NL + "	@Test" //
      + NL + "	public void test01CRUDOperations() {" //
      + NL + "" //
      + NL + "		// Test if table is empty" //
      + NL + "		assertTrue(repository.findAll().isEmpty());" //
      + NL + "" //
      + NL + "		// Test save" //
      + NL + "		MongoEquipament mongoEquipament = new MongoEquipament();" //
      + NL + "		mongoEquipament.setNom(\"CAP La Pau\");" //
      + NL + "		mongoEquipament.setMunicipi(\"Barcelona\");" //
      + NL + "		repository.save(mongoEquipament);" //
      + NL + "" //
      + NL + "		// Test insert and recover" //
      + NL + "		MongoEquipament mongoEquipament2 = new MongoEquipament();" //
      + NL + "		mongoEquipament2.setNom(\"CAP Santa Coloma\");" //
      + NL + "		repository.save(mongoEquipament2);" //
      + NL + "" //
      + NL + "		Optional<MongoEquipament> equipament3Optional = repository.findById(mongoEquipament2.getId());" //
      + NL + "		assertTrue(equipament3Optional.isPresent());" //
      + NL + "" //
      + NL + "		MongoEquipament equipament3 = equipament3Optional.get();" //
      + NL + "		assertEquals(mongoEquipament2.getId(), equipament3.getId());" //
      + NL + "		assertEquals(\"CAP Santa Coloma\", equipament3.getNom());" //
      + NL + "" //
      + NL + "		BooleanExpression predicate = QMongoEquipament.mongoEquipament.municipi.eq(mongoEquipament.getMunicipi());" //
      + NL + "" //
      + NL + "		Optional<MongoEquipament> equipament4Optional = repository.findOne(predicate);" //
      + NL + "		assertTrue(equipament4Optional.isPresent());" //
      + NL + "" //
      + NL + "		Iterable<MongoEquipament> equipament5Iterable = repository.findAll(predicate);" //
      + NL + "		assertTrue(equipament5Iterable.iterator().hasNext());" //
      + NL + "" //
      + NL + "		OrderSpecifier<String> orderSpecifier = new OrderSpecifier<>(com.querydsl.core.types.Order.ASC," //
      + NL + "				QMongoEquipament.mongoEquipament.nom);" //
      + NL + "" //
      + NL + "		Iterable<MongoEquipament> equipament6Iterable = repository.findAll(predicate, orderSpecifier);" //
      + NL + "		assertTrue(equipament6Iterable.iterator().hasNext());" //
      + NL + "" //
      + NL + "		// Test delete all" //
      + NL + "		repository.deleteAll();" //
      + NL + "		assertTrue(repository.findAll().isEmpty());" //
      + NL + "" //
      + NL + "	}" //
      + NL + "" //
      + NL + "	/**" //
      + NL + "	 * Test 02 multiple CRUD." //
      + NL + "	 */" //
      + NL + "	@Test" //
      + NL + "	public void test02MultipleCRUD() {" //
      + NL + "		List<MongoEquipament> list = new ArrayList<>();" //
      + NL + "" //
      + NL + "		MongoEquipament mongoEquipament1 = new MongoEquipament();" //
      + NL + "		MongoEquipament mongoEquipament2 = new MongoEquipament();" //
      + NL + "		MongoEquipament mongoEquipament3 = new MongoEquipament();" //
      + NL + "" //
      + NL + "		list.add(mongoEquipament1);" //
      + NL + "		list.add(mongoEquipament2);" //
      + NL + "		list.add(mongoEquipament3);" //
      + NL + "" //
      + NL + "		// Test save" //
      + NL + "		mongoEquipament1.setNom(\"equipament1\");" //
      + NL + "		mongoEquipament2.setNom(\"equipament2\");" //
      + NL + "		mongoEquipament3.setNom(\"equipament3\");" //
      + NL + "		repository.saveAll(list);" //
      + NL + "		assertEquals(list.size(), repository.findAll().size());" //
      + NL + "" //
      + NL + "		// Test update" //
      + NL + "		mongoEquipament1.setNom(\"equipament1 updated!\");" //
      + NL + "		mongoEquipament2.setNom(\"equipament2 updated!\");" //
      + NL + "		mongoEquipament3.setNom(\"equipament3 updated!\");" //
      + NL + "		repository.saveAll(list);" //
      + NL + "		assertEquals(list.size(), repository.findAll().size());" //
      + NL + "" //
      + NL + "		List<MongoEquipament> elsMeusEquipaments = repository.findAll();" //
      + NL + "		assertEquals(mongoEquipament1.getId(), elsMeusEquipaments.get(0).getId());" //
      + NL + "		assertEquals(mongoEquipament1.getNom(), elsMeusEquipaments.get(0).getNom());" //
      + NL + "		assertEquals(mongoEquipament2.getId(), elsMeusEquipaments.get(1).getId());" //
      + NL + "		assertEquals(mongoEquipament2.getNom(), elsMeusEquipaments.get(1).getNom());" //
      + NL + "		assertEquals(mongoEquipament3.getId(), elsMeusEquipaments.get(2).getId());" //
      + NL + "		assertEquals(mongoEquipament3.getNom(), elsMeusEquipaments.get(2).getNom());" //
      + NL + "" //
      + NL + "		// Test no exception launched" //
      + NL + "		repository.saveAll(new ArrayList<MongoEquipament>());" //
      + NL + "	}" //
      + NL + "" //
      + NL + "	/**" //
      + NL + "	 * Test 03 nom not null." //
      + NL + "	 */" //
      + NL + "	@Test" //
      + NL + "	public void test03NomNotNull() {" //
      + NL + "		MongoEquipament mongoEquipament = new MongoEquipament();" //
      + NL + "		mongoEquipament.setNom(null);" //
      + NL + "		try {" //
      + NL + "			repository.save(mongoEquipament);" //
      + NL + "		} catch (ConstraintViolationException e) {" //
      + NL + "			Set<ConstraintViolation<?>> violations = e.getConstraintViolations();" //
      + NL + "			assertEquals(1, violations.size());" //
      + NL + "			@SuppressWarnings(\"rawtypes\")" //
      + NL + "			ConstraintViolation violation = violations.iterator().next();" //
      + NL + "			assertEquals(\"MongoEquipament's nom must not be null\", violation.getMessageTemplate());" //
      + NL + "		}" //
      + NL + "	}" //
      + NL + "" //
      + NL + "	/**" //
      + NL + "	 * Test 04 find by nom query." //
      + NL + "	 */" //
      + NL + "	@Test" //
      + NL + "	public void test04FindByNomQuery() {" //
      + NL + "		String text = \"findByNomQuery\";" //
      + NL + "		MongoEquipament mongoEquipament = new MongoEquipament();" //
      + NL + "		mongoEquipament.setNom(text);" //
      + NL + "		mongoEquipament.setMunicipi(text);" //
      + NL + "		repository.save(mongoEquipament);" //
      + NL + "" //
      + NL + "		List<MongoEquipament> mongoEquipamentList = repository.findByNomQuery(text);" //
      + NL + "" //
      + NL + "		assertThat(mongoEquipamentList, notNullValue());" //
      + NL + "		assertThat(mongoEquipamentList, hasSize(1));" //
      + NL + "	}" //
      + NL + "" //
      + NL + "	/**" //
      + NL + "	 * Test 05 find by nom like." //
      + NL + "	 */" //
      + NL + "	@Test" //
      + NL + "	public void test05FindByNomLike() {" //
      + NL + "		String like = \"Like\";" //
      + NL + "		String text = \"findByNom\" + like;" //
      + NL + "		MongoEquipament mongoEquipament = new MongoEquipament();" //
      + NL + "		mongoEquipament.setNom(text);" //
      + NL + "		mongoEquipament.setMunicipi(text);" //
      + NL + "		repository.save(mongoEquipament);" //
      + NL + "" //
      + NL + "		List<MongoEquipament> mongoEquipamentList = repository.findByNomLike(like, null);" //
      + NL + "" //
      + NL + "		assertThat(mongoEquipamentList, notNullValue());" //
      + NL + "		assertThat(mongoEquipamentList, hasSize(1));" //
      + NL + "	}" //
      + NL + "" //
      + NL + "	/**" //
      + NL + "	 * Test 06 find all paginated path." //
      + NL + "	 */" //
      + NL + "	@Test" //
      + NL + "	public void test06FindAllPaginatedPath() {" //
      + NL + "		String text = \"findPaginatedPath\";" //
      + NL + "		MongoEquipament mongoEquipament = new MongoEquipament();" //
      + NL + "		mongoEquipament.setNom(text);" //
      + NL + "		mongoEquipament.setMunicipi(text);" //
      + NL + "		repository.save(mongoEquipament);" //
      + NL + "" //
      + NL + "		Path<?>[] paths = { QMongoEquipament.mongoEquipament.id, QMongoEquipament.mongoEquipament.nom," //
      + NL + "				QMongoEquipament.mongoEquipament.municipi };" //
      + NL + "" //
      + NL + "		@SuppressWarnings(\"deprecation\")" //
      + NL + "		List<MongoEquipament> mongoEquipamentList = repository.findAll(" //
      + NL + "				QMongoEquipament.mongoEquipament.nom.isNotNull().and(QMongoEquipament.mongoEquipament.nom.isNotEmpty())" //
      + NL + "						.and(QMongoEquipament.mongoEquipament.municipi.isNotNull())" //
      + NL + "						.and(QMongoEquipament.mongoEquipament.municipi.isNotEmpty())" //
      + NL + "						.and(QMongoEquipament.mongoEquipament.nom.equalsIgnoreCase(text))," //
      + NL + "				new PageRequest(0, 10), paths).getContent();" //
      + NL + "" //
      + NL + "		assertThat(mongoEquipamentList, notNullValue());" //
      + NL + "		assertThat(mongoEquipamentList, hasSize(1));" //
      + NL + "	}" //
      + NL + "" //
      + NL + "	/**" //
      + NL + "	 * Test 07 find paginated paths." //
      + NL + "	 */" //
      + NL + "	@Test" //
      + NL + "	public void test07FindPaginatedPaths() {" //
      + NL + "		String text = \"findPaginatedPaths\";" //
      + NL + "		for (int i = 0; i < 20; i++) {" //
      + NL + "			MongoEquipament mongoEquipament = new MongoEquipament();" //
      + NL + "			mongoEquipament.setNom(text + i);" //
      + NL + "			mongoEquipament.setMunicipi(text + i);" //
      + NL + "			repository.save(mongoEquipament);" //
      + NL + "		}" //
      + NL + "" //
      + NL + "		Integer page = 1;" //
      + NL + "		Integer rpp = 10;" //
      + NL + "		String sort = MUNICIPI_DESC_SORT;" //
      + NL + "		String filter = null;" //
      + NL + "		String fields = MongoEquipament.ID + \",\" + MongoEquipament.NOM + \",\" + MongoEquipament.MUNICIPI;" //
      + NL + "" //
      + NL + "		List<MongoEquipament> mongoEquipamentList = findPaginatedPaths(page, rpp, sort, filter, fields).getContent();" //
      + NL + "" //
      + NL + "		assertThat(mongoEquipamentList, notNullValue());" //
      + NL + "		assertThat(mongoEquipamentList, hasSize(rpp));" //
      + NL + "	}" //
      + NL + "" //
      + NL + "	/**" //
      + NL + "	 * Test 08 find paginated path id." //
      + NL + "	 */" //
      + NL + "	@Test" //
      + NL + "	public void test08FindPaginatedPathId() {" //
      + NL + "		String text = \"findPaginatedPathId\";" //
      + NL + "		for (int i = 0; i < 20; i++) {" //
      + NL + "			MongoEquipament mongoEquipament = new MongoEquipament();" //
      + NL + "			mongoEquipament.setNom(text + i);" //
      + NL + "			mongoEquipament.setMunicipi(text + i);" //
      + NL + "			repository.save(mongoEquipament);" //
      + NL + "		}" //
      + NL + "" //
      + NL + "		Integer page = 1;" //
      + NL + "		Integer rpp = 10;" //
      + NL + "		String sort = MUNICIPI_DESC_SORT;" //
      + NL + "		String filter = \"*\";" //
      + NL + "" //
      + NL + "		List<MongoEquipament> mongoEquipamentList = findPaginatedPathId(page, rpp, sort, filter).getContent();" //
      + NL + "		assertThat(mongoEquipamentList, notNullValue());" //
      + NL + "		assertThat(mongoEquipamentList, hasSize(rpp));" //
      + NL + "" //
      + NL + "		@SuppressWarnings(\"deprecation\")" //
      + NL + "		Page<MongoEquipament> mongoEquipamentPage = repository" //
      + NL + "				.findAll(new PageRequest(page - 1, rpp, getOrdenacio(sort)));" //
      + NL + "		assertThat(mongoEquipamentPage, notNullValue());" //
      + NL + "" //
      + NL + "		List<MongoEquipament> mongoEquipamentSortList = repository.findAll(getOrdenacio(sort));" //
      + NL + "		assertThat(mongoEquipamentSortList, notNullValue());" //
      + NL + "" //
      + NL + "		List<MongoEquipament> mongoEquipamentQSortList = repository.findAll(QSort" //
      + NL + "				.by(new OrderSpecifier<>(com.querydsl.core.types.Order.ASC, QMongoEquipament.mongoEquipament.nom)));" //
      + NL + "		assertThat(mongoEquipamentQSortList, notNullValue());" //
      + NL + "" //
      + NL + "		QSort nullSort = null;" //
      + NL + "		List<MongoEquipament> mongoEquipamentNullSortList = repository.findAll(nullSort);" //
      + NL + "		assertThat(mongoEquipamentNullSortList, notNullValue());" //
      + NL + "" //
      + NL + "	}" //
      + NL + "" //
      + NL + "	/**" //
      + NL + "	 * Test 08 find null paginated." //
      + NL + "	 */" //
      + NL + "	@Test(expected = IllegalArgumentException.class)" //
      + NL + "	public void test08FindNullPaginated() {" //
      + NL + "		PageRequest nullPage = null;" //
      + NL + "		repository.findAll(nullPage);" //
      + NL + "	}" //
      + NL + "" //
      + NL + "	/**" //
      + NL + "	 * Test 09 find paginated factory expression." //
      + NL + "	 */" //
      + NL + "	@Test" //
      + NL + "	public void test09FindPaginatedFactoryExpression() {" //
      + NL + "		String text = \"findPaginatedProjeccio\";" //
      + NL + "		for (int i = 0; i < 20; i++) {" //
      + NL + "			MongoEquipament mongoEquipament = new MongoEquipament();" //
      + NL + "			mongoEquipament.setNom(text + i);" //
      + NL + "			mongoEquipament.setMunicipi(text + i);" //
      + NL + "			repository.save(mongoEquipament);" //
      + NL + "		}" //
      + NL + "" //
      + NL + "		Integer page = 1;" //
      + NL + "		Integer rpp = 10;" //
      + NL + "		String sort = MUNICIPI_DESC_SORT;" //
      + NL + "		String filter = null;" //
      + NL + "		String fields = MongoEquipament.ID + \",\" + MongoEquipament.MUNICIPI;" //
      + NL + "" //
      + NL + "		List<MongoEquipament> mongoEquipamentList = findPaginatedFactoryExpression(page, rpp, sort, filter, fields)" //
      + NL + "				.getContent();" //
      + NL + "" //
      + NL + "		assertThat(mongoEquipamentList, notNullValue());" //
      + NL + "		assertThat(mongoEquipamentList, hasSize(rpp));" //
      + NL + "	}" //
      + NL + "" //
      + NL + "	/**" //
      + NL + "	 * Test 10 find paginated paths filtered." //
      + NL + "	 */" //
      + NL + "	@Test" //
      + NL + "	public void test10FindPaginatedPathsFiltered() {" //
      + NL + "		String text = \"findPaginatedPaths\";" //
      + NL + "		for (int i = 0; i < 20; i++) {" //
      + NL + "			MongoEquipament mongoEquipament = new MongoEquipament();" //
      + NL + "			mongoEquipament.setNom(text + i);" //
      + NL + "			mongoEquipament.setMunicipi(text + i);" //
      + NL + "			repository.save(mongoEquipament);" //
      + NL + "		}" //
      + NL + "" //
      + NL + "		Integer page = 1;" //
      + NL + "		Integer rpp = 10;" //
      + NL + "		String sort = MUNICIPI_DESC_SORT;" //
      + NL + "		String filter = MongoEquipament.MUNICIPI + \":\" + text + \"0\";" //
      + NL + "		String fields = MongoEquipament.ID + \",\" + MongoEquipament.MUNICIPI;" //
      + NL + "" //
      + NL + "		List<MongoEquipament> mongoEquipamentList = findPaginatedPaths(page, rpp, sort, filter, fields).getContent();" //
      + NL + "" //
      + NL + "		assertThat(mongoEquipamentList, notNullValue());" //
      + NL + "		assertThat(mongoEquipamentList, hasSize(1));" //
      + NL + "	}" //
      + NL + "" //
      + NL + "	/**" //
      + NL + "	 * Find paginated paths." //
      + NL + "	 *" //
      + NL + "	 * @param page page" //
      + NL + "	 * @param rpp rpp" //
      + NL + "	 * @param sort sort" //
      + NL + "	 * @param filter filter" //
      + NL + "	 * @param fields fields" //
      + NL + "	 * @return page" //
      + NL + "	 */" //
      + NL + "	@SuppressWarnings(\"deprecation\")" //
      + NL + "	protected Page<MongoEquipament> findPaginatedPaths(final Integer page, final Integer rpp, final String sort," //
      + NL + "			final String filter, final String fields) {" //
      + NL + "" //
      + NL + "		Predicate predicate = getPredicate(filter);" //
      + NL + "" //
      + NL + "		Pageable pageable = new PageRequest(page - 1, rpp, getOrdenacio(sort));" //
      + NL + "" //
      + NL + "		List<Path<?>> listFields = getListFields(fields);" //
      + NL + "" //
      + NL + "		return repository.findAll(predicate, pageable, listFields);" //
      + NL + "	}" //
      + NL + "" //
      + NL + "	/**" //
      + NL + "	 * Obt\ufffd list fields." //
      + NL + "	 *" //
      + NL + "	 * @param fields fields" //
      + NL + "	 * @return list fields" //
      + NL + "	 */" //
      + NL + "	private List<Path<?>> getListFields(String fields) {" //
      + NL + "		QMongoEquipament qmongoequipament = QMongoEquipament.mongoEquipament;" //
      + NL + "" //
      + NL + "		List<Path<?>> listFields = new ArrayList<>();" //
      + NL + "" //
      + NL + "		if (fields != null && !fields.equals(\"\")) {" //
      + NL + "			String[] selectedFields = fields.split(\",\");" //
      + NL + "			for (int i = 0; i < selectedFields.length; i++) {" //
      + NL + "				switch (selectedFields[i]) {" //
      + NL + "				case MongoEquipament.ID:" //
      + NL + "					listFields.add(qmongoequipament.id);" //
      + NL + "					break;" //
      + NL + "				case MongoEquipament.NOM:" //
      + NL + "					listFields.add(qmongoequipament.nom);" //
      + NL + "					break;" //
      + NL + "				case MongoEquipament.MUNICIPI:" //
      + NL + "					listFields.add(qmongoequipament.municipi);" //
      + NL + "					break;" //
      + NL + "" //
      + NL + "				default:" //
      + NL + "					break;" //
      + NL + "				}" //
      + NL + "			}" //
      + NL + "		}" //
      + NL + "" //
      + NL + "		return listFields;" //
      + NL + "	}" //
      + NL + "" //
      + NL + "	/**" //
      + NL + "	 * Obt\ufffd predicate." //
      + NL + "	 *" //
      + NL + "	 * @param filter filter" //
      + NL + "	 * @return predicate" //
      + NL + "	 */" //
      + NL + "	private Predicate getPredicate(String filter) {" //
      + NL + "		GenericPredicateBuilder<MongoEquipament> builder = new GenericPredicateBuilder<>(MongoEquipament.class," //
      + NL + "				\"equipament\");" //
      + NL + "		builder.populateSearchCriteria(filter);" //
      + NL + "		return builder.build();" //
      + NL + "	}" //
      + NL + "" //
      + NL + "	/**" //
      + NL + "	 * Find paginated path id." //
      + NL + "	 *" //
      + NL + "	 * @param page page" //
      + NL + "	 * @param rpp rpp" //
      + NL + "	 * @param sort sort" //
      + NL + "	 * @param filter filter" //
      + NL + "	 * @return page" //
      + NL + "	 */" //
      + NL + "	@SuppressWarnings(\"deprecation\")" //
      + NL + "	protected Page<MongoEquipament> findPaginatedPathId(final Integer page, final Integer rpp, final String sort," //
      + NL + "			final String filter) {" //
      + NL + "		Predicate predicate = getPredicate(filter);" //
      + NL + "" //
      + NL + "		Pageable pageable = new PageRequest(page - 1, rpp, getOrdenacio(sort));" //
      + NL + "" //
      + NL + "		return repository.findAll(predicate, pageable, QMongoEquipament.mongoEquipament.id);" //
      + NL + "	}" //
      + NL + "" //
      + NL + "	/**" //
      + NL + "	 * Find paginated factory expression." //
      + NL + "	 *" //
      + NL + "	 * @param page page" //
      + NL + "	 * @param rpp rpp" //
      + NL + "	 * @param sort sort" //
      + NL + "	 * @param filter filter" //
      + NL + "	 * @param fields fields" //
      + NL + "	 * @return page" //
      + NL + "	 */" //
      + NL + "	@SuppressWarnings(\"deprecation\")" //
      + NL + "	protected Page<MongoEquipament> findPaginatedFactoryExpression(final Integer page, final Integer rpp," //
      + NL + "			final String sort, final String filter, final String fields) {" //
      + NL + "		Predicate predicate = getPredicate(filter);" //
      + NL + "" //
      + NL + "		Pageable pageable = new PageRequest(page - 1, rpp, getOrdenacio(sort));" //
      + NL + "" //
      + NL + "		List<Path<?>> listFields = getListFields(fields);" //
      + NL + "" //
      + NL + "		Expression<Object>[] arrayExpression = listFields.toArray(new Expression[0]);" //
      + NL + "" //
      + NL + "		return repository.findAll(predicate, pageable, Projections.bean(MongoEquipament.class, arrayExpression));" //
      + NL + "	}" //
      + NL + "" //
      + NL + "	/**" //
      + NL + "	 * Obt\ufffd ordenacio." //
      + NL + "	 *" //
      + NL + "	 * @param sort sort" //
      + NL + "	 * @return ordenacio" //
      + NL + "	 */" //
      + NL + "	@SuppressWarnings(\"deprecation\")" //
      + NL + "	private Sort getOrdenacio(String sort) {" //
      + NL + "		List<Order> orders = new ArrayList<>();" //
      + NL + "" //
      + NL + "		if (sort != null && !sort.equals(\"\")) {" //
      + NL + "			String[] fields = sort.split(\",\");" //
      + NL + "" //
      + NL + "			for (int i = 0; i < fields.length; i++) {" //
      + NL + "				char direction = fields[i].charAt(0);" //
      + NL + "				if (Character.toString(direction).equals(\"-\")) {" //
      + NL + "					// Order descendente" //
      + NL + "					String value = fields[i].substring(1);" //
      + NL + "					orders.add(new Order(Direction.DESC, value));" //
      + NL + "				} else {" //
      + NL + "					// Orden ascendente" //
      + NL + "					orders.add(new Order(Direction.ASC, fields[i]));" //
      + NL + "				}" //
      + NL + "			}" //
      + NL + "		}" //
      + NL + "		return new Sort(orders);" //
      + NL + "	}" //
      + NL + "}";

  /**
   * Appended last so that the generated file ends with a line break after its closing brace, using
   * the same separator as NL.
   */
  protected final String textLineEnd = NL;

  /**
   * Takes the base package as args[0] and splices it in four times, each time completing a
   * fragment that ends with "package " or "import ". An empty args array throws
   * ArrayIndexOutOfBoundsException, and a non-String first argument throws ClassCastException; any
   * further arguments are ignored. The fields are final and the buffer is local, so repeated calls
   * on one instance return equal text for equal input.
   */
  @Override
  public String generate(Object... args) {
    // Collects the fragments. StringBuffer.append(String) writes "null" for a null reference, so a
    // null group id yields "package null.mongodb.repository;" and equally broken imports.
    final StringBuffer stringBuffer = new StringBuffer();
    String groupId = (String) args[0];

    // The order is fixed: each fragment begins with the tail of the name that the group id before
    // it started, so reordering these appends would join package and import names with the wrong
    // suffixes.
    stringBuffer.append(textPackage);
    // Trace with group id com.example: this gives "package com.example.mongodb.repository;" once
    // textImports follows. The next three insertions give "import
    // com.example.mongodb.model.MongoEquipament;", "import
    // com.example.mongodb.model.QMongoEquipament;" and "import
    // com.example.mongodb.model.repository.EquipamentMongoRepository;".
    stringBuffer.append(groupId);
    stringBuffer.append(textImports);
    stringBuffer.append(groupId);
    stringBuffer.append(textModelImport);
    stringBuffer.append(groupId);
    stringBuffer.append(textQModelImport);
    stringBuffer.append(groupId);
    // Completes the repository import and then emits the full class body, up to its closing brace.
    stringBuffer.append(textTestBody);
    stringBuffer.append(textLineEnd);

    // Returns a new String built from the buffer; the buffer itself goes out of scope with the
    // call, so nothing is kept between generate calls.
    return stringBuffer.toString();
  }
}
