/*
 * Drives WebSecurityConfigTextGenerator with nine arguments per call. The branch test finds which
 * MARKS each output holds and compares them, as an ordered list, with the tail of its BRANCHES
 * row, so both a missing mark and an extra one fail. The JWT test cuts getSecret and getExpiration
 * out of each JWT branch's output, compiles them into a small class in a temporary folder, loads
 * it and calls both methods by reflection. BRANCHES is public because GeneratorOutputTest reuses
 * it.
 */
package cat.gencat.ctti.canigo.plugin.generator.modules.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.time.Year;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import javax.tools.ToolProvider;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import cat.gencat.ctti.canigo.plugin.generator.interfaces.GeneratorInterface;

/**
 * WebSecurityConfigTextGenerator writes the configuration of the application, one class for each
 * branch of its options.
 */
public class WebSecurityConfigTextGeneratorTest
{
  /**
   * The arguments of each branch (application, isBBDD, isGICAR, isLDAP, isArxiu, isJWT, isDelete,
   * isSAML, authorization), followed by the MARKS its output holds: no two branches hold the same
   * marks.
   */
  public static final Object[][] BRANCHES = {
      {"app", false, false, false, false, false, true, false, "BBDD", "anyRequest().permitAll()"},
      {"app", false, true, false, false, true, false, false, "BBDD", "jwtAuthenticationFilter() {", "AuthoritiesDAOImpl"},
      {"app", false, true, false, false, true, false, false, "GICAR", "jwtAuthenticationFilter() {", "GICARWithMember",
          "JwtGicarWithMemberAuthenticationService"},
      {"app", false, false, false, false, true, false, true, "GICAR", "jwtAuthenticationFilter() {", "SAMLJwtTokenHandler"},
      {"app", true, false, false, false, true, false, false, "GICAR", "jwtAuthenticationFilter() {"},
      {"app", false, true, false, false, false, false, false, "BBDD", "AuthoritiesDAOImpl", "ProxyUsernamePasswordAuthenticationFilter"},
      {"app", false, true, false, false, false, false, false, "LDAP", "GICARWithMember", "ProxyUsernamePasswordAuthenticationFilter"},
      {"app", true, false, false, false, false, false, false, "BBDD", "ProxyUsernamePasswordAuthenticationFilter"}};

  /**
   * Marks are collected in this order and compared as a list, so every BRANCHES row must list its
   * marks in the same order.
   */
  private static final List<String> MARKS = Arrays.asList("anyRequest().permitAll()", "jwtAuthenticationFilter() {", "AuthoritiesDAOImpl",
      "GICARWithMember", "JwtGicarWithMemberAuthenticationService", "SAMLJwtTokenHandler", "ProxyUsernamePasswordAuthenticationFilter");

  @Test
  public void writesTheConfigPackageOfTheApplicationUnderThisYearsHeader()
  {
    GeneratorInterface generator = WebSecurityConfigTextGenerator.create(null);
    String output = generator.generate("myapp", false, true, false, false, true, false, false, "BBDD");
    // The expected year is read at run time, so the assertion follows the clock instead of a fixed
    // year.
    assertTrue(output, output.contains(" * Copyright " + Year.now().getValue() + " "));
    // With a null separator the package line must sit between two platform separators, and "myapp"
    // gives cat.gencat.myapp.config.
    assertTrue(output, output.contains(System.lineSeparator() + "package cat.gencat.myapp.config;" + System.lineSeparator()));
    assertTrue(output, output.contains("public class WebSecurityConfig extends WebSecurityConfigurerAdapter {"));
  }

  @Test
  public void eachBranchWritesItsOwnConfiguration()
  {
    GeneratorInterface generator = WebSecurityConfigTextGenerator.create(null);
    for (Object[] branch : BRANCHES)
    {
      String output = generator.generate(Arrays.copyOf(branch, 9));
      List<String> marks = new ArrayList<>();
      for (String mark : MARKS)
      {
        if (output.contains(mark))
        {
          marks.add(mark);
        }
      }
      // Everything after the nine arguments is the expected marks: the first row expects just
      // "anyRequest().permitAll()", and the fifth expects only "jwtAuthenticationFilter() {".
      List<Object> expected = Arrays.asList(branch).subList(9, branch.length);
      assertEquals(Arrays.toString(branch), expected, marks);
    }
  }

  /**
   * The rule gives each test a fresh folder and deletes it after the test.
   */
  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  /**
   * Runs getSecret and getExpiration of each JWT branch, with java.util.Properties standing in for
   * the application's properties: with none set, the expiration is an hour and the secret is refused.
   */
  @Test
  public void jwtBranchesDefaultTheExpirationAndRequireTheSecret() throws Exception
  {
    for (Object[] branch : BRANCHES)
    {
      // Index 5 is isJWT, so four of the eight rows (the second to the fifth) go on to be
      // compiled.
      if (!(Boolean) branch[5])
      {
        continue;
      }
      // A fixed "\n" separator makes the "\n\t}" search below work on any platform.
      String output = WebSecurityConfigTextGenerator.create("\n").generate(Arrays.copyOf(branch, 9));
      int start = output.indexOf("\tprivate String getSecret() {");
      // The end is the first "\n\t}" after the getExpiration signature, plus three characters to
      // keep that closing brace. This needs getSecret to come first, one-tab indentation, and
      // everything between the two methods to compile as well.
      int end = output.indexOf("\n\t}", output.indexOf("\tprivate Long getExpiration() {")) + 3;
      File dir = folder.newFolder();
      File source = new File(dir, "JwtSettings.java");
      // The public field must carry the name the extracted methods read, so the slice compiles
      // against it and the test can reach it later.
      Files.writeString(source.toPath(), "public class JwtSettings {\n"
          + "public final java.util.Properties propertiesConfiguration = new java.util.Properties();\n" + output.substring(start, end) + "\n}\n");
      // run returns 0 only when compilation succeeds, and -nowarn keeps warnings out of the
      // output.
      assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, "-nowarn", source.getPath()));
      try (URLClassLoader loader = new URLClassLoader(new URL[] {dir.toURI().toURL()}))
      {
        Class<?> settings = loader.loadClass("JwtSettings");
        Object instance = settings.getConstructor().newInstance();
        Method secret = settings.getDeclaredMethod("getSecret");
        Method expiration = settings.getDeclaredMethod("getExpiration");
        // setAccessible is needed because the generated methods are private.
        secret.setAccessible(true);
        expiration.setAccessible(true);
        // The value is compared with a boxed Long, so returning any other numeric type would fail
        // even with the same number.
        assertEquals(3600L, expiration.invoke(instance));
        try
        {
          // Reflection wraps anything the method throws in an InvocationTargetException. Returning
          // normally reaches fail, which names the branch.
          secret.invoke(instance);
          fail(Arrays.toString(branch) + " signs with a built-in secret");
        }
        catch (InvocationTargetException e)
        {
          assertTrue(e.getCause() instanceof IllegalStateException);
        }
        // This is the same Properties instance the methods read, so the values set next change
        // what the following calls return.
        Properties properties = (Properties) settings.getField("propertiesConfiguration").get(instance);
        properties.setProperty("jwt.secret", "s3cret");
        properties.setProperty("jwt.expiration", "60");
        assertEquals("s3cret", secret.invoke(instance));
        // The property value "60" must come back as the Long 60.
        assertEquals(60L, expiration.invoke(instance));
      }
    }
  }
}
