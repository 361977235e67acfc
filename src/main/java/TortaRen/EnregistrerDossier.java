/*
 * A small window with two buttons; each closes the window and then calls one of Enregistrer's two
 * folder steps, ConserveDossier or NouveauDossier. Its label shows ThemVariables.Image_Folder as
 * it was when the window was built.
 */
package TortaRen;

/**
 * Le nom du fichier a changé : garder le dossier image du thème, ou en créer un nouveau au nom du
 * fichier. Fermer la fenêtre n'enregistre rien.
 */
public class EnregistrerDossier extends javax.swing.JFrame {

  public EnregistrerDossier() {
    System.out.println("");
    System.out.println("- initComponents() -> EnregistrerDossier ----------");
    initComponents();
    // Centred on the screen, since no owner window is given.
    setLocationRelativeTo(null);
  }

  @SuppressWarnings("unchecked")
  private void initComponents() {

    Question = new javax.swing.JLabel();
    Conserver = new javax.swing.JButton();
    Nouveau = new javax.swing.JButton();

    setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
    setTitle(LangageApp.TXT("Dossier image"));
    setName("EnregistrerDossier"); // NOI18N
    // Fixed at the packed size of the label and the two buttons.
    setResizable(false);
    getContentPane().setLayout(new java.awt.FlowLayout());

    // The name is read once here; later changes to Image_Folder do not update the label.
    Question.setText(ThemVariables.Image_Folder + " : ");
    Question.setName("Question"); // NOI18N
    getContentPane().add(Question);

    Conserver.setText(LangageApp.TXT("Conserver le dossier"));
    Conserver.setName("Conserver"); // NOI18N
    Conserver.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        ConserverActionPerformed(evt);
      }
    });
    getContentPane().add(Conserver);

    Nouveau.setText(LangageApp.TXT("Nouveau dossier"));
    Nouveau.setName("Nouveau"); // NOI18N
    Nouveau.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        NouveauActionPerformed(evt);
      }
    });
    getContentPane().add(Nouveau);

    pack();
  }

  /**
   * The window is disposed first, so it is gone before the step's own work or dialogs start.
   */
  private void ConserverActionPerformed(java.awt.event.ActionEvent evt) {
    dispose();
    Enregistrer.ConserveDossier();
  }

  /**
   * Same order as the other button: dispose first, then the new-folder step.
   */
  private void NouveauActionPerformed(java.awt.event.ActionEvent evt) {
    dispose();
    Enregistrer.NouveauDossier();
  }

  private javax.swing.JButton Conserver;
  private javax.swing.JButton Nouveau;
  private javax.swing.JLabel Question;
}
