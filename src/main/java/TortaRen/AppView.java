/*
 * Builds the main window: a combo box of theme names above a text editor, with menus leading to
 * saving, exporting and the About box. Choosing a theme stores its name in AppTC.Choix, reads its
 * file into Editor.TexteEditor and then derives ThemVariables.Image_Folder from that text, so the
 * three stay in step for the save and export steps. The constructor lists the folder and opens the
 * first theme itself, before startup shows the window.
 */
package TortaRen;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import org.jdesktop.application.FrameView;
import org.jdesktop.application.SingleFrameApplication;

/**
 * La fenêtre principale : la liste des thèmes du dossier, l'éditeur du thème choisi, et le menu
 * qui ouvre l'enregistrement, l'exportation et la boîte A propos.
 */
public class AppView extends FrameView {

  /**
   * Static so the other classes and the test can reach the list; building a second AppView would
   * replace it.
   */
  public static JComboBox<String> combo;
  private Editor editor;
  private JPanel mainPanel;
  private JMenuBar menuBar;
  private JMenu fichierMenu;
  private JMenu aideMenu;
  private JMenuItem menuEnregistrer;
  private JMenuItem menuExporter;
  private JMenuItem menuAPropos;

  public AppView(SingleFrameApplication app) {
    super(app);
    System.out.println("");
    System.out.println("- initComponents() -> AppView ----------");
    initComponents();
    // The folder must be listed before the model is built from listeThem.
    AppTC.listerThem();
    // An array model selects its first item, which the call below then opens.
    combo.setModel(new DefaultComboBoxModel<>(AppTC.listeThem));
    // With no .them file in the folder nothing is opened, so Choix and Image_Folder stay unset.
    if (AppTC.listeThem.length > 0) {
      comboActionPerformed(null);// ouvre le premier thème
    }
  }

  @SuppressWarnings("unchecked")
  private void initComponents() {

    mainPanel = new JPanel();
    combo = new JComboBox<>();
    editor = new Editor();
    menuBar = new JMenuBar();
    fichierMenu = new JMenu();
    menuEnregistrer = new JMenuItem();
    menuExporter = new JMenuItem();
    aideMenu = new JMenu();
    menuAPropos = new JMenuItem();

    mainPanel.setName("mainPanel"); // NOI18N
    // Only the preferred size; the export preview ratio is computed from the real size at capture
    // time.
    mainPanel.setPreferredSize(new Dimension(600, 400));
    mainPanel.setLayout(new BorderLayout());

    combo.setName("combo"); // NOI18N
    combo.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        comboActionPerformed(evt);
      }
    });
    mainPanel.add(combo, BorderLayout.NORTH);

    editor.setName("editor"); // NOI18N
    mainPanel.add(editor, BorderLayout.CENTER);

    fichierMenu.setText(LangageApp.TXT("Fichier"));
    fichierMenu.setName("fichierMenu"); // NOI18N

    menuEnregistrer.setText(LangageApp.TXT("Enregistrer"));
    menuEnregistrer.setName("menuEnregistrer"); // NOI18N
    menuEnregistrer.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        menuEnregistrerActionPerformed(evt);
      }
    });
    fichierMenu.add(menuEnregistrer);

    menuExporter.setText(LangageApp.TXT("Exporter"));
    menuExporter.setName("menuExporter"); // NOI18N
    menuExporter.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        menuExporterActionPerformed(evt);
      }
    });
    fichierMenu.add(menuExporter);

    menuBar.add(fichierMenu);

    aideMenu.setText(LangageApp.TXT("Aide"));
    aideMenu.setName("aideMenu"); // NOI18N

    menuAPropos.setText(LangageApp.TXT("A propos"));
    menuAPropos.setName("menuAPropos"); // NOI18N
    menuAPropos.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        menuAProposActionPerformed(evt);
      }
    });
    aideMenu.add(menuAPropos);

    menuBar.add(aideMenu);

    setComponent(mainPanel);
    setMenuBar(menuBar);
  }

  // Ouvre le thème choisi dans l'éditeur et lit son dossier image.
  private void comboActionPerformed(java.awt.event.ActionEvent evt) {
    System.out.println("---------- comboActionPerformed ----------");
    // Choix is set before LireTexte, whose fallback folder name is cut from Choix.
    AppTC.Choix = (String) combo.getSelectedItem();
    System.out.println("- Choix = " + AppTC.Choix);
    try {
      // The bytes are decoded with the platform's default charset, and the caret goes to the top
      // so the view starts at the first line. On a read error the previous text stays, and
      // LireTexte still runs with the new Choix.
      Editor.TexteEditor.setText(new String(Files.readAllBytes(new File(AppTC.DossierChoisiFile, AppTC.Choix).toPath())));
      Editor.TexteEditor.setCaretPosition(0);
    } catch (IOException ex) {
      Logger.getLogger(AppView.class.getName()).log(Level.SEVERE, null, ex);
    }
    GererTexteEditor.LireTexte();
  }

  private void menuEnregistrerActionPerformed(java.awt.event.ActionEvent evt) {
    // The field starts with the current file name, so accepting it unchanged saves under the same
    // name.
    String Nom = JOptionPane.showInputDialog(getFrame(), LangageApp.TXT("Nom du fichier") + " : ", AppTC.Choix);
    if (Nom != null) {// Annuler : rien n'est enregistré
      Enregistrer.EnregistreFichier(Nom);
    }
  }

  // L'aperçu de CreateZipView : une image du contenu de la fenêtre, réduite à 400 x 240.
  private void menuExporterActionPerformed(java.awt.event.ActionEvent evt) {
    Component contenu = getFrame().getContentPane();
    // An RGB image the size of the content pane receives the pane's painting, which becomes the
    // preview.
    BufferedImage image = new BufferedImage(contenu.getWidth(), contenu.getHeight(), BufferedImage.TYPE_INT_RGB);
    Graphics2D g = image.createGraphics();
    contenu.paint(g);
    g.dispose();
    AppTC.Screenshot = image;
    // The smaller ratio keeps the aspect and fits both limits: a 600 by 400 pane gives min(0.667,
    // 0.6) = 0.6, a 360 by 240 preview.
    AppTC.RapportTaillePreview = Math.min(400.0 / image.getWidth(), 240.0 / image.getHeight());
    // Both values are stored before the export window is created.
    new CreateZipView().setVisible(true);
  }

  private void menuAProposActionPerformed(java.awt.event.ActionEvent evt) {
    // The About box is owned by the main frame and centred on it.
    AboutBox aboutBox = new AboutBox(getFrame());
    aboutBox.setLocationRelativeTo(getFrame());
    aboutBox.setVisible(true);
  }
}
