package cat.gencat.ctti.canigo.plugin.generator.modules.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.time.Year;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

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

  private static final List<String> MARKS = Arrays.asList("anyRequest().permitAll()", "jwtAuthenticationFilter() {", "AuthoritiesDAOImpl",
      "GICARWithMember", "JwtGicarWithMemberAuthenticationService", "SAMLJwtTokenHandler", "ProxyUsernamePasswordAuthenticationFilter");

  @Test
  public void writesTheConfigPackageOfTheApplicationUnderThisYearsHeader()
  {
    GeneratorInterface generator = WebSecurityConfigTextGenerator.create(null);
    String output = generator.generate("myapp", false, true, false, false, true, false, false, "BBDD");
    assertTrue(output, output.contains(" * Copyright " + Year.now().getValue() + " "));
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
      List<Object> expected = Arrays.asList(branch).subList(9, branch.length);
      assertEquals(Arrays.toString(branch), expected, marks);
    }
  }
}
