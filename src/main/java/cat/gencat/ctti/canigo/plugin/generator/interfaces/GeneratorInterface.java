package cat.gencat.ctti.canigo.plugin.generator.interfaces;

/**
 * A text generator: builds the source text of one generated file from the arguments given.
 */
public interface GeneratorInterface
{
  /**
   * Generates the text for the given arguments, in the order each generator reads them.
   */
  String generate(Object... args);
}
