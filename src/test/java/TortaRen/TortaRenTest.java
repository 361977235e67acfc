/*
 * Runs the whole application once against a temporary themes folder holding bleu.them with its
 * image folder, vert.them without an Image_Folder line and a stray text file, then drives it
 * through Swing events as a user would. Tests share that folder, the static application state and
 * the one main window, so later tests see the files and choices earlier ones left; only the
 * startup test carries an order, which places it first. Helpers run UI work on the event thread,
 * queue clicks that open modal windows so the test thread stays free, and poll until the expected
 * state appears.
 */
package TortaRen;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Robot;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.zip.ZipFile;

import javax.swing.AbstractButton;
import javax.swing.Icon;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/** Drives TortaRen as a user does, under the stubs/lancer desktop, on a small themes folder. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class TortaRenTest {
  static final String BLEU = "Nom=Bleu\nImage_Folder=bleu\nFond=fond.png\n";
  static Path themes;
  static Robot robot;

  @BeforeAll
  static void demarrer() throws Exception {
    themes = Files.createTempDirectory("themes");
    Files.writeString(themes.resolve("bleu.them"), BLEU);
    Files.createDirectory(themes.resolve("bleu"));
    Files.write(themes.resolve("bleu/fond.png"), new byte[] {1, 2, 3});
    Files.createDirectories(themes.resolve("bleu/sous"));
    Files.writeString(themes.resolve("vert.them"), "Nom=Vert\n");
    Files.writeString(themes.resolve("notes.txt"), "pas un theme");
    // English texts are then expected from LangageApp and from the option pane, so labels and the
    // OK button are matched in English.
    java.util.Locale.setDefault(java.util.Locale.ENGLISH);
    robot = new Robot();
    robot.setAutoDelay(30);
    // The temporary folder becomes the themes folder and, at first, the export folder.
    AppTC.main(new String[] {themes.toString()});
    // The window is built on the event thread, so the test waits until the combo box is on screen.
    attendre(() -> AppView.combo != null && AppView.combo.isShowing());
  }

  @Test
  @Order(1)
  void demarrageListeEtOuvreLePremierTheme() throws Exception {
    // notes.txt is filtered out and the names come back sorted.
    assertArrayEquals(new String[] {"bleu.them", "vert.them"}, AppTC.listeThem);
    assertEquals(2, edt(() -> AppView.combo.getItemCount()));
    assertEquals("bleu.them", AppTC.Choix);
    assertEquals(BLEU, edt(() -> Editor.TexteEditor.getText()));
    assertEquals("bleu", ThemVariables.Image_Folder);
  }

  @Test
  void sansLigneImageFolderLeDossierPorteLeNomDuTheme() throws Exception {
    choisir("vert.them");
    assertEquals("Nom=Vert\n", edt(() -> Editor.TexteEditor.getText()));
    assertEquals("vert", ThemVariables.Image_Folder);
    // replaceFirst finds no Image_Folder line here, so writing back must leave the text as it was.
    edt(() -> { GererTexteEditor.EcrireTexte(); return null; });
    assertEquals("Nom=Vert\n", edt(() -> Editor.TexteEditor.getText()));
  }

  @Test
  void aProposSeFermeParBoutonEntreeEtCaseDeFermeture() throws Exception {
    // Each pass reopens the box and closes it a different way: its close button, the Enter key,
    // then a window-closing event.
    for (int fermeture = 0; fermeture < 3; fermeture++) {
      AboutBox box = ouvrirAPropos();
      assertEquals("(" + AppTC.Version + ")", this.<JLabel>nomme(box, "appVersionLabel").getText());
      assertEquals("Close", AboutBox.closeButton.getText());
      assertEquals("Thanks to : ", AboutBox.Merci.getText());
      if (fermeture == 0) {
        SwingUtilities.invokeLater(AboutBox.closeButton::doClick);
      } else if (fermeture == 1) {
        robot.keyPress(KeyEvent.VK_ENTER);
        robot.keyRelease(KeyEvent.VK_ENTER);
      } else {
        SwingUtilities.invokeLater(() -> box.dispatchEvent(new WindowEvent(box, WindowEvent.WINDOW_CLOSING)));
      }
      // Closing means the box is disposed, not just hidden.
      attendre(() -> !box.isDisplayable());
    }
  }

  @Test
  void lesLiensOuvrentLeNavigateur() throws Exception {
    // Each link is checked by waiting for its address to appear in the file named by this
    // environment variable.
    Path journal = Path.of(System.getenv("NAVIGATEUR_JOURNAL"));
    AboutBox box = ouvrirAPropos();
    String[] adresses = {"http://www.wii-info.fr", "http://themes.example/themes.php?k=&creator=1000&category=1&sort=1",
        "http://wii.spiffy360.com", "http://www.creator.example"};
    AbstractButton[] liens = {AboutBox.Lien1, AboutBox.Lien2, AboutBox.Lien3, AboutBox.Lien4};
    for (int i = 0; i < liens.length; i++) {
      // The journal is deleted before each click so a line from an earlier link cannot satisfy the
      // wait.
      Files.deleteIfExists(journal);
      clic(liens[i]);
      String adresse = adresses[i];
      attendre(() -> Files.exists(journal) && Files.readAllLines(journal).contains(adresse));
    }
    SwingUtilities.invokeLater(box::dispose);
  }

  @Test
  void enregistrerSousLeMemeNomRemplaceLExtensionEtEcrit() throws Exception {
    choisir("vert.them");
    edt(() -> { Editor.TexteEditor.setText("Nom=Vert clair\n"); return null; });
    // Saving as vert.txt is expected to keep the .them extension and overwrite vert.them, leaving
    // the list on vert.them.
    enregistrerSous("vert.txt");
    attendre(() -> Files.readString(themes.resolve("vert.them")).equals("Nom=Vert clair\n"));
    assertFalse(Files.exists(themes.resolve("vert.txt")));
    assertEquals("vert.them", edt(() -> AppView.combo.getSelectedItem()));
  }

  @Test
  void enregistrerSousUnNouveauNomGardeLeDossierImage() throws Exception {
    choisir("bleu.them");
    enregistrerSous("ciel");
    // Keeping the folder: ciel.them is expected to hold the unchanged text, so it still points at
    // bleu, and no ciel folder is made.
    clicNomme(fenetre(EnregistrerDossier.class), "Conserver");
    attendre(() -> "ciel.them".equals(edt(() -> AppView.combo.getSelectedItem())));
    assertEquals(BLEU, Files.readString(themes.resolve("ciel.them")));
    assertFalse(Files.exists(themes.resolve("ciel")));
    assertEquals("bleu", ThemVariables.Image_Folder);
  }

  @Test
  void enregistrerSousUnNouveauNomCopieLeDossierImage() throws Exception {
    choisir("bleu.them");
    enregistrerSous("rouge");
    // A new folder: the Image_Folder line is expected to become rouge and the top-level files of
    // bleu to be copied, while the subfolder sous is not copied and bleu.them is untouched.
    clicNomme(fenetre(EnregistrerDossier.class), "Nouveau");
    attendre(() -> "rouge.them".equals(edt(() -> AppView.combo.getSelectedItem())));
    assertEquals(BLEU.replace("Image_Folder=bleu", "Image_Folder=rouge"), Files.readString(themes.resolve("rouge.them")));
    assertArrayEquals(new byte[] {1, 2, 3}, Files.readAllBytes(themes.resolve("rouge/fond.png")));
    assertEquals("rouge", ThemVariables.Image_Folder);
    assertFalse(Files.exists(themes.resolve("rouge/sous")));
    assertEquals(BLEU, Files.readString(themes.resolve("bleu.them")));
  }

  @Test
  void enregistrerSousUnNouveauNomNePerdNiImagesNiDonnees() throws Exception {
    // A plain file named jaune stands where the new image folder would go, so that save is
    // expected to fail without writing jaune.them or changing the open theme.
    Files.writeString(themes.resolve("jaune"), "un fichier, pas un dossier");
    choisir("bleu.them");
    enregistrerSous("jaune");
    clicNomme(fenetre(EnregistrerDossier.class), "Nouveau");
    // An empty task on the event thread runs after the click queued by invokeLater, so the checks
    // below see its outcome.
    edt(() -> null);
    assertFalse(Files.exists(themes.resolve("jaune.them")));
    assertEquals("bleu", ThemVariables.Image_Folder);
    assertEquals(BLEU, edt(() -> Editor.TexteEditor.getText()));
    // Un thème qui partage le dossier bleu, enregistré sous "bleu" avec un nouveau dossier : les images restent.
    enregistrerSous("gris");
    clicNomme(fenetre(EnregistrerDossier.class), "Conserver");
    attendre(() -> "gris.them".equals(edt(() -> AppView.combo.getSelectedItem())));
    // Saving gris as bleu with a new folder makes the source and target folders the same, and
    // fond.png must survive it.
    enregistrerSous("bleu");
    clicNomme(fenetre(EnregistrerDossier.class), "Nouveau");
    attendre(() -> "bleu.them".equals(edt(() -> AppView.combo.getSelectedItem())));
    assertArrayEquals(new byte[] {1, 2, 3}, Files.readAllBytes(themes.resolve("bleu/fond.png")));
  }

  @Test
  void laFenetreDExportationMontreLApercuEtSeFerme() throws Exception {
    CreateZipView vue = ouvrirExportation();
    Icon apercu = CreateZipView.MiniPreview.getIcon();
    // The truncation in the scaling may leave the side that fits exactly one pixel short of 400 or
    // 240.
    assertTrue(apercu.getIconWidth() >= 399 || apercu.getIconHeight() >= 239);
    assertTrue(apercu.getIconWidth() <= 400 && apercu.getIconHeight() <= 240);
    // The archive name shown follows the chosen theme, bleu.them.
    assertEquals("bleu.zip", this.<JLabel>nomme(vue, "jLabel2").getText());
    assertEquals(AppTC.DossierExportationZip.getName(), this.<JLabel>nomme(vue, "DossierExportationZip_Texte").getText());
    clic(nomme(vue, "Fermer"));
    attendre(() -> !vue.isDisplayable());
  }

  @Test
  void leBoutonDossierChoisitLeDossierDExportation() throws Exception {
    File avant = AppTC.DossierExportationZip;
    File exports = Files.createTempDirectory("exports").toFile();
    CreateZipView vue = ouvrirExportation();
    // A null entry cancels the chooser, which must keep the previous folder; exports is approved
    // next.
    for (File choisi : new File[] {null, exports}) {
      SwingUtilities.invokeLater(this.<AbstractButton>nomme(vue, "buttonDossier")::doClick);
      // The chooser is found as the newest shown JDialog, and then by class inside it.
      JFileChooser chooser = nomme(fenetre(javax.swing.JDialog.class), null);
      edt(() -> {
        if (choisi == null) {
          chooser.cancelSelection();
        } else {
          chooser.setSelectedFile(choisi);
          chooser.approveSelection();
        }
        return null;
      });
      File attendu = choisi == null ? avant : choisi;
      attendre(() -> attendu.equals(AppTC.DossierExportationZip));
    }
    // After approval the label is expected to show the full path of the new folder.
    attendre(() -> exports.toString().equals(this.<JLabel>nomme(vue, "DossierExportationZip_Texte").getText()));
    SwingUtilities.invokeLater(vue::dispose);
  }

  @Test
  void validerExporteLeThemeEtSonDossierImage() throws Exception {
    // The archive is looked for in the current export folder, which may be exports if the chooser
    // test has already run.
    Path zip = AppTC.DossierExportationZip.toPath().resolve("bleu.zip");
    Files.deleteIfExists(zip);
    CreateZipView vue = ouvrirExportation();
    clic(nomme(vue, "Valider"));
    attendre(() -> edt(() -> !vue.isDisplayable() && Files.exists(zip)));
    try (ZipFile archive = new ZipFile(zip.toFile())) {
      List<String> entrees = new ArrayList<>();
      archive.stream().forEach(e -> entrees.add(e.getName()));
      // Only the theme file and the image folder's one file are expected; the subfolder sous is
      // left out.
      assertEquals(List.of("bleu.them", "bleu/fond.png"), entrees);
      assertEquals(BLEU, new String(archive.getInputStream(archive.getEntry("bleu.them")).readAllBytes()));
    }
  }

  // ---------- ce que fait l'utilisateur ----------

  static void choisir(String theme) throws Exception {
    // The combo's listener runs during setSelectedItem on the event thread, so Choix can be
    // checked at once.
    edt(() -> { AppView.combo.setSelectedItem(theme); return null; });
    assertEquals(theme, AppTC.Choix);
  }

  void enregistrerSous(String nom) throws Exception {
    // invokeLater rather than edt: the input dialog is modal, so waiting for the click would block
    // until the dialog closed, and only this thread closes it.
    SwingUtilities.invokeLater(this.<AbstractButton>nomme(fenetre(javax.swing.JFrame.class), "menuEnregistrer")::doClick);
    JOptionPane question = nomme(fenetre(javax.swing.JDialog.class), null);
    edt(() -> {
      JTextField champ = nomme(question, null);
      // The field must start with the current file name.
      assertEquals(AppTC.Choix, champ.getText());
      champ.setText(nom);
      for (Component bouton : tous(question, new ArrayList<>())) {
        // The OK button is recognised by the look and feel's localized OK text.
        if (bouton instanceof AbstractButton && UIManager.getString("OptionPane.okButtonText").equals(((AbstractButton) bouton).getText())) {
          ((AbstractButton) bouton).doClick();
        }
      }
      return null;
    });
  }

  AboutBox ouvrirAPropos() throws Exception {
    SwingUtilities.invokeLater(this.<AbstractButton>nomme(fenetre(javax.swing.JFrame.class), "menuAPropos")::doClick);
    return fenetre(AboutBox.class);
  }

  CreateZipView ouvrirExportation() throws Exception {
    choisir("bleu.them");
    SwingUtilities.invokeLater(this.<AbstractButton>nomme(fenetre(javax.swing.JFrame.class), "menuExporter")::doClick);
    return fenetre(CreateZipView.class);
  }

  void clicNomme(Container fenetre, String nom) throws Exception {
    SwingUtilities.invokeLater(this.<AbstractButton>nomme(fenetre, nom)::doClick);
  }

  // Un clic de souris au milieu du composant, remis à ses écouteurs : sans gestionnaire de fenêtres,
  // Xvfb ne place pas toujours la fenêtre là où Java la croit, et la vraie souris la manque.
  static void clic(Component composant) throws Exception {
    // The event is dispatched on the event thread straight to the component, at its centre, with
    // button 1.
    edt(() -> {
      composant.dispatchEvent(new MouseEvent(composant, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0,
          composant.getWidth() / 2, composant.getHeight() / 2, 1, false, MouseEvent.BUTTON1));
      return null;
    });
  }

  // ---------- recherche et attente ----------

  // La fenêtre montrée la plus récente de ce type exact (JFrame : la fenêtre principale).
  static <T extends Window> T fenetre(Class<T> type) throws Exception {
    List<T> trouvees = new ArrayList<>();
    attendre(() -> {
      trouvees.clear();
      for (Window w : Window.getWindows()) {
        // An exact class match, so subclasses are not returned.
        if (type == w.getClass() && w.isShowing()) {
          trouvees.add(type.cast(w));
        }
      }
      return !trouvees.isEmpty();
    });
    // Pending events are allowed to settle before the window is used.
    robot.waitForIdle();
    return trouvees.get(trouvees.size() - 1);
  }

  // Le composant de ce nom ; sans nom, le premier JOptionPane, JFileChooser ou JTextField.
  @SuppressWarnings("unchecked")
  <T extends Component> T nomme(Container dans, String nom) {
    // Components are tried in the depth-first order that tous builds, so the first match wins.
    for (Component c : tous(dans, new ArrayList<>())) {
      if (nom == null ? c instanceof JOptionPane || c instanceof JFileChooser || c instanceof JTextField : nom.equals(c.getName())) {
        return (T) c;
      }
    }
    throw new AssertionError("pas de composant " + nom);
  }

  static List<Component> tous(Container dans, List<Component> liste) {
    for (Component c : dans.getComponents()) {
      liste.add(c);
      if (c instanceof Container) {
        tous((Container) c, liste);
      }
    }
    // Menu items live in the menu's popup, not among its children, so they are added from
    // getMenuComponents without being searched further.
    if (dans instanceof javax.swing.JMenu) {
      for (Component c : ((javax.swing.JMenu) dans).getMenuComponents()) {
        liste.add(c);
      }
    }
    return liste;
  }

  static <T> T edt(Callable<T> action) throws Exception {
    FutureTask<T> tache = new FutureTask<>(action);
    // invokeAndWait blocks until the task has run; get then returns its value or throws an
    // ExecutionException carrying its failure.
    SwingUtilities.invokeAndWait(tache);
    return tache.get();
  }

  static void attendre(Callable<Boolean> condition) throws Exception {
    // Polls up to 200 times, 50 ms apart, about ten seconds in all, then fails; an exception from
    // the condition ends the wait at once.
    for (int i = 0; i < 200; i++) {
      if (condition.call()) {
        return;
      }
      Thread.sleep(50);
    }
    fail("attente trop longue");
  }
}
