/*
 * A small stand-in for the bank's credit back-end, written for running and testing the app here.
 * This file: the images the back-end makes itself, drawn as plain shapes (no text): the photo
 * the internet identity check returns, and the credit-query authorisation page that carries the
 * customer's uploaded signature.
 */
package backend;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import javax.imageio.ImageIO;

final class Images {

    private Images() {
    }

    /** An ID-style photo placeholder: a silhouette on a background whose tone follows the ID number. */
    static byte[] idPhoto(String card) {
        BufferedImage im = new BufferedImage(102, 126, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = im.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(Color.getHSBColor((card.hashCode() & 0xff) / 255f, 0.25f, 0.95f));
        g.fillRect(0, 0, 102, 126);
        g.setColor(new Color(70, 80, 100));
        g.fillOval(31, 18, 40, 48);
        g.fillRoundRect(11, 72, 80, 70, 40, 40);
        g.dispose();
        return png(im);
    }

    /** The authorisation page: a white sheet with ruled lines and the signature at the foot; null if the signature can't be read. */
    static byte[] authorisation(byte[] signature) {
        BufferedImage sign;
        try {
            sign = ImageIO.read(new ByteArrayInputStream(signature));
        } catch (IOException e) {
            sign = null;
        }
        if (sign == null) {
            return null;
        }
        BufferedImage im = new BufferedImage(600, 840, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = im.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 600, 840);
        g.setColor(new Color(60, 60, 60));
        g.drawRect(20, 20, 559, 799);
        g.fillRect(200, 50, 200, 24);
        g.setColor(new Color(190, 190, 190));
        for (int y = 120; y <= 540; y += 35) {
            g.fillRect(50, y, y == 540 ? 300 : 500, 6);
        }
        double scale = Math.min(240.0 / sign.getWidth(), 120.0 / sign.getHeight());
        int w = (int) Math.max(1, sign.getWidth() * scale);
        int h = (int) Math.max(1, sign.getHeight() * scale);
        g.drawImage(sign, 540 - w, 740 - h, w, h, null);
        g.setColor(new Color(60, 60, 60));
        g.fillRect(300, 750, 240, 2);
        g.dispose();
        return png(im);
    }

    private static byte[] png(BufferedImage im) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(im, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
