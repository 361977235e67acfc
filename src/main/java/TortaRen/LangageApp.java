package TortaRen;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

// Les textes dans la langue de l'utilisateur ; les clés sont les textes français.
public class LangageApp {
  public static String TXT(String Texte) {
    try {
      return ResourceBundle.getBundle("TortaRen.resources.LangageApp").getString(Texte);
    } catch (MissingResourceException ex) {
      return Texte;
    }
  }
}
