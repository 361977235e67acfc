/*
 * Builds the window that confirms exporting the current theme as a zip archive: it shows a scaled
 * preview of AppTC.Screenshot, the archive name taken from AppTC.Choix and the export folder from
 * AppTC.DossierExportationZip. The constructor must call initComponents first, because that
 * creates every component; the localized LangageApp.TXT texts then overwrite the resource-map
 * texts that initComponents loaded. The folder button changes the export folder and refreshes its
 * label. Fermer only closes the window, while Valider closes it and then calls
 * AppTC.ExporterTheme. MiniPreview is public and static, so it refers to the label of the most
 * recently built window.
 */
package TortaRen;

import javax.swing.ImageIcon;

/**
 * initComponents has to run first, since every component field stays null until it does and the
 * setText calls below would throw NullPointerException.
 */
public class CreateZipView extends javax.swing.JFrame {public CreateZipView(){System.out.println("");System.out.println("- initComponents() -> CreateZipView ----------");initComponents();
// Passing the frame itself, which is not yet showing, makes Swing center the window on its screen;
// this works only because pack() inside initComponents has already fixed its size.
setLocationRelativeTo(this);
// The screenshot is resized by AppTC.Redim with AppTC.RapportTaillePreview before it is set as the
// icon of the 400x240 preview label.
MiniPreview.setIcon(new ImageIcon(AppTC.Redim(AppTC.Screenshot,AppTC.RapportTaillePreview)));
Valider.setText("Ok");
 Valider.setToolTipText("Ok");
// These localized strings replace the Fermer text and tooltip that initComponents read from the
// resource map.
Fermer.setText(LangageApp.TXT("Fermer"));
Fermer.setToolTipText(LangageApp.TXT("Fermer"));
jLabel1.setText(LangageApp.TXT("Nom de l archive") + " : ");
jLabel1.setToolTipText(LangageApp.TXT("Nom de l archive") + " : ");
// Swaps the text after the last dot for ".zip", so "Bleu.them" gives "Bleu.zip" and "a.b.them"
// gives "a.b.zip". AppTC.Choix must contain a dot: with none, lastIndexOf returns -1 and
// substring(0,-1) throws StringIndexOutOfBoundsException.
String NomZip = AppTC.Choix.substring(0,AppTC.Choix.lastIndexOf(".")) + ".zip";
jLabel2.setText(NomZip);
jLabel2.setToolTipText(NomZip);
DossierThemes2.setText(LangageApp.TXT("Emplacement de l archive"));
DossierThemes2.setToolTipText(LangageApp.TXT("Emplacement de l archive"));
// Only the last name element of the export folder is shown here, whereas
// buttonDossierActionPerformed later shows the full path through toString().
DossierExportationZip_Texte.setText(AppTC.DossierExportationZip.getName());
DossierExportationZip_Texte.setToolTipText(AppTC.DossierExportationZip.getName());
}@SuppressWarnings("unchecked")
private void initComponents() {jLayeredPane1 = new javax.swing.JLayeredPane();jLayeredPane4 = new javax.swing.JLayeredPane();jLabel3 = new javax.swing.JLabel();Valider = new javax.swing.JButton();jLabel4 = new javax.swing.JLabel();Fermer = new javax.swing.JButton();jLabel5 = new javax.swing.JLabel();jLayeredPane2 = new javax.swing.JLayeredPane();Titre = new javax.swing.JLabel();MiniPreview = new javax.swing.JLabel();jLayeredPane3 = new javax.swing.JLayeredPane();DossierThemes2 = new javax.swing.JLabel();buttonDossier = new javax.swing.JButton();DossierExportationZip_Texte = new javax.swing.JLabel();jLabel1 = new javax.swing.JLabel();jLabel2 = new javax.swing.JLabel();jLabel7 = new javax.swing.JLabel();jLabel8 = new javax.swing.JLabel();jLabel6 = new javax.swing.JLabel();
// Closing this window disposes only this frame and does not end the application.
setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
// The Swing Application Framework resource map for this class supplies icons, fonts and texts
// under keys of the form "component.property".
setName("Form");jLayeredPane1.setName("jLayeredPane1");jLayeredPane4.setName("jLayeredPane4");jLabel3.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);org.jdesktop.application.ResourceMap resourceMap = org.jdesktop.application.Application.getInstance(TortaRen.AppTC.class).getContext().getResourceMap(CreateZipView.class);jLabel3.setIcon(resourceMap.getIcon("jLabel3.icon")); // NOI18N
// The layered panes have no layout manager, so setBounds alone places each child. Within one
// layer, later-added components are painted underneath, so the backdrop jLabel4, added after
// Valider, stays behind the button.
jLabel3.setName("jLabel3");jLabel3.setBounds(0, 0, 130, 140);jLayeredPane4.add(jLabel3, javax.swing.JLayeredPane.DEFAULT_LAYER);Valider.setFont(resourceMap.getFont("Valider.font")); // NOI18N
Valider.setIcon(resourceMap.getIcon("Valider.icon")); // NOI18N
Valider.setText(resourceMap.getString("Valider.text")); // NOI18N
Valider.setActionCommand(resourceMap.getString("Valider.actionCommand")); // NOI18N
 // The listener reacts only to a mouse click, meaning a press and release on the button; keyboard
 // activation and action events do not reach ValiderMouseClicked.
 Valider.setBorderPainted(false);Valider.setFocusPainted(false);Valider.setName("Valider");Valider.setOpaque(false);Valider.setRolloverIcon(resourceMap.getIcon("Valider.rolloverIcon"));Valider.addMouseListener(new java.awt.event.MouseAdapter() {public void mouseClicked(java.awt.event.MouseEvent evt) {ValiderMouseClicked(evt);}});Valider.setBounds(0, 155, 130, 38);jLayeredPane4.add(Valider, javax.swing.JLayeredPane.DEFAULT_LAYER);jLabel4.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);jLabel4.setIcon(resourceMap.getIcon("jLabel4.icon")); // NOI18N
jLabel4.setName("jLabel4");jLabel4.setBounds(0, 150, 130, 50);jLayeredPane4.add(jLabel4, javax.swing.JLayeredPane.DEFAULT_LAYER);Fermer.setFont(resourceMap.getFont("Fermer.font")); // NOI18N
Fermer.setIcon(resourceMap.getIcon("Fermer.icon")); // NOI18N
Fermer.setText(resourceMap.getString("Fermer.text")); // NOI18N
Fermer.setBorderPainted(false);Fermer.setFocusPainted(false);Fermer.setName("Fermer");Fermer.setOpaque(false);Fermer.setRolloverIcon(resourceMap.getIcon("Fermer.rolloverIcon"));Fermer.addMouseListener(new java.awt.event.MouseAdapter() {public void mouseClicked(java.awt.event.MouseEvent evt) {FermerMouseClicked(evt);}});Fermer.setBounds(0, 205, 130, 38);jLayeredPane4.add(Fermer, javax.swing.JLayeredPane.DEFAULT_LAYER);jLabel5.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);jLabel5.setIcon(resourceMap.getIcon("jLabel5.icon")); // NOI18N
jLabel5.setName("jLabel5");jLabel5.setBounds(0, 200, 130, 50);jLayeredPane4.add(jLabel5, javax.swing.JLayeredPane.DEFAULT_LAYER);
// The 130-pixel-wide sidebar holding the two buttons and their backdrops starts 60 pixels down in
// the outer pane.
jLayeredPane4.setBounds(0, 60, 130, 270);jLayeredPane1.add(jLayeredPane4, javax.swing.JLayeredPane.DEFAULT_LAYER);jLayeredPane2.setName("jLayeredPane2");Titre.setFont(resourceMap.getFont("Titre.font")); // NOI18N
Titre.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);Titre.setText(resourceMap.getString("Titre.text")); // NOI18N
Titre.setName("Titre");Titre.setBounds(10, 10, 230, 25);jLayeredPane2.add(Titre, javax.swing.JLayeredPane.DEFAULT_LAYER);MiniPreview.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);MiniPreview.setText(resourceMap.getString("MiniPreview.text")); // NOI18N
// The preview text and icon set here are placeholders; the constructor replaces the icon with the
// scaled screenshot.
MiniPreview.setName("MiniPreview");MiniPreview.setBounds(30, 50, 400, 240);jLayeredPane2.add(MiniPreview, javax.swing.JLayeredPane.DEFAULT_LAYER);jLayeredPane3.setBackground(resourceMap.getColor("jLayeredPane3.background")); // NOI18N
jLayeredPane3.setBorder(javax.swing.BorderFactory.createEtchedBorder());jLayeredPane3.setName("jLayeredPane3");jLayeredPane3.setOpaque(true);DossierThemes2.setFont(resourceMap.getFont("DossierThemes2.font")); // NOI18N
DossierThemes2.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);DossierThemes2.setText(resourceMap.getString("DossierThemes2.text")); // NOI18N
DossierThemes2.setName("DossierThemes2");DossierThemes2.setBounds(30, 75, 350, 20);jLayeredPane3.add(DossierThemes2, javax.swing.JLayeredPane.DEFAULT_LAYER);buttonDossier.setIcon(resourceMap.getIcon("buttonDossier.icon")); // NOI18N
buttonDossier.setToolTipText(resourceMap.getString("buttonDossier.toolTipText")); // NOI18N
// Unlike Valider and Fermer, this button uses an ActionListener, so any activation of the button
// triggers it, not just a mouse click.
buttonDossier.setBorderPainted(false);buttonDossier.setContentAreaFilled(false);buttonDossier.setDefaultCapable(false);buttonDossier.setFocusPainted(false);buttonDossier.setName("buttonDossier");buttonDossier.setPreferredSize(new java.awt.Dimension(50, 25));buttonDossier.setRolloverIcon(resourceMap.getIcon("buttonDossier.rolloverIcon"));buttonDossier.addActionListener(new java.awt.event.ActionListener() {public void actionPerformed(java.awt.event.ActionEvent evt) {buttonDossierActionPerformed(evt);}});buttonDossier.setBounds(0, 70, 40, 50);jLayeredPane3.add(buttonDossier, javax.swing.JLayeredPane.DEFAULT_LAYER);DossierExportationZip_Texte.setText(resourceMap.getString("DossierExportationZip_Texte.text")); // NOI18N
DossierExportationZip_Texte.setName("DossierExportationZip_Texte");DossierExportationZip_Texte.setBounds(60, 90, 320, 30);jLayeredPane3.add(DossierExportationZip_Texte, javax.swing.JLayeredPane.DEFAULT_LAYER);jLabel1.setFont(resourceMap.getFont("jLabel1.font")); // NOI18N
jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);jLabel1.setText(resourceMap.getString("jLabel1.text")); // NOI18N
jLabel1.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);jLabel1.setName("jLabel1");jLabel1.setBounds(40, 15, 330, 20);jLayeredPane3.add(jLabel1, javax.swing.JLayeredPane.DEFAULT_LAYER);jLabel2.setFont(resourceMap.getFont("jLabel2.font")); // NOI18N
jLabel2.setText(resourceMap.getString("jLabel2.text")); // NOI18N
jLabel2.setHorizontalTextPosition(javax.swing.SwingConstants.LEFT);jLabel2.setName("jLabel2");jLabel2.setBounds(50, 30, 320, 30);jLayeredPane3.add(jLabel2, javax.swing.JLayeredPane.DEFAULT_LAYER);jLabel7.setIcon(resourceMap.getIcon("jLabel7.icon")); // NOI18N
jLabel7.setText(resourceMap.getString("jLabel7.text")); // NOI18N
jLabel7.setVerticalAlignment(javax.swing.SwingConstants.TOP);jLabel7.setName("jLabel7");jLabel7.setBounds(30, 70, 350, 50);jLayeredPane3.add(jLabel7, javax.swing.JLayeredPane.DEFAULT_LAYER);jLabel8.setIcon(resourceMap.getIcon("jLabel8.icon")); // NOI18N
jLabel8.setVerticalAlignment(javax.swing.SwingConstants.TOP);jLabel8.setName("jLabel8");jLabel8.setBounds(30, 10, 350, 50);jLayeredPane3.add(jLabel8, javax.swing.JLayeredPane.DEFAULT_LAYER);
// The etched, opaque info box sits at (30,310), below the 240-pixel-high preview, and holds the
// archive name and the folder controls.
jLayeredPane3.setBounds(30, 310, 400, 130);jLayeredPane2.add(jLayeredPane3, javax.swing.JLayeredPane.DEFAULT_LAYER);jLabel6.setIcon(resourceMap.getIcon("jLabel6.icon")); // NOI18N
jLabel6.setText(resourceMap.getString("jLabel6.text")); // NOI18N
// jLabel6 is the full 460x480 background and is added last, so it lies beneath every other child
// of jLayeredPane2. jLayeredPane2 starts at x=131, just right of the 130-wide sidebar, and
// GroupLayout fixes the content pane at 589x481 before pack() sizes the frame.
jLabel6.setVerticalAlignment(javax.swing.SwingConstants.TOP);jLabel6.setName("jLabel6");jLabel6.setBounds(0, 0, 460, 480);jLayeredPane2.add(jLabel6, javax.swing.JLayeredPane.DEFAULT_LAYER);jLayeredPane2.setBounds(131, 0, 460, 480);jLayeredPane1.add(jLayeredPane2, javax.swing.JLayeredPane.DEFAULT_LAYER);javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());getContentPane().setLayout(layout);layout.setHorizontalGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addComponent(jLayeredPane1, javax.swing.GroupLayout.PREFERRED_SIZE, 589, javax.swing.GroupLayout.PREFERRED_SIZE));layout.setVerticalGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addComponent(jLayeredPane1, javax.swing.GroupLayout.PREFERRED_SIZE, 481, javax.swing.GroupLayout.PREFERRED_SIZE));pack();
}private void buttonDossierActionPerformed(java.awt.event.ActionEvent evt) {
// The label is read from AppTC.DossierExportationZip only after the selection call returns, so it
// shows whatever that call left in the field.
AppTC.selectionneDossierExportationZip();
DossierExportationZip_Texte.setText(AppTC.DossierExportationZip.toString());
}
private void FermerMouseClicked(java.awt.event.MouseEvent evt) {
// Closes the window without exporting anything.
dispose();}
private void ValiderMouseClicked(java.awt.event.MouseEvent evt) {
// dispose() does not stop this method, so the export still runs on the event thread after the
// window has been released.
dispose();
AppTC.ExporterTheme();
}public static void main(String args[]) {java.awt.EventQueue.invokeLater(new Runnable() {
public void run() {
new CreateZipView().setVisible(true);
}
});}private javax.swing.JLabel DossierExportationZip_Texte;private javax.swing.JLabel DossierThemes2;private javax.swing.JButton Fermer;public static javax.swing.JLabel MiniPreview;private javax.swing.JLabel Titre;private javax.swing.JButton Valider;private javax.swing.JButton buttonDossier;private javax.swing.JLabel jLabel1;private javax.swing.JLabel jLabel2;private javax.swing.JLabel jLabel3;private javax.swing.JLabel jLabel4;private javax.swing.JLabel jLabel5;private javax.swing.JLabel jLabel6;private javax.swing.JLabel jLabel7;private javax.swing.JLabel jLabel8;private javax.swing.JLayeredPane jLayeredPane1;private javax.swing.JLayeredPane jLayeredPane2;private javax.swing.JLayeredPane jLayeredPane3;private javax.swing.JLayeredPane jLayeredPane4;}
