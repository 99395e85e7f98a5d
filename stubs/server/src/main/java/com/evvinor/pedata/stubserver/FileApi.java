package com.evvinor.pedata.stubserver;

import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.client.j2se.MatrixToImageWriter;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Map;

/** Uploads (/file-upload), the files served back (/files/NAME, /down_do/downResource) and QR images (/barcode/image). */
final class FileApi extends Api {

    FileApi(Store st) {
        super(st);
    }

    /**
     * Folder of an upload by its fileType, as the certification screens read it back from the
     * path: 2 identity card, 3 employment proof, 5 business card, 9 business licence.
     */
    private static final Map<String, String> TYPE_FOLDERS = Map.of("2", "id_card", "3", "employment",
            "5", "business_card", "9", "business_license");

    /** /file-upload (multipart): keeps the file and answers where it can be downloaded. */
    Object upload(Req r) {
        if (r.file == null || r.file.data().length == 0) {
            return Json.fail("没有上传文件");
        }
        String original = r.file.name();
        int dot = original.lastIndexOf('.');
        String ext = dot < 0 ? "" : original.substring(dot + 1).toLowerCase();
        String fileId = st.nextId("F");
        String folder = TYPE_FOLDERS.getOrDefault(r.p("fileType"), "file");
        String name = folder + "/" + (ext.isEmpty() ? fileId : fileId + "." + ext);
        st.files.put(name, new Store.StoredFile(name, r.file.data()));
        JsonObject file = Json.obj("fileExt", ext, "fileId", fileId, "fileName", original,
                "filePath", Store.fileUrl(r, name), "fileSize", String.valueOf(r.file.data().length));
        return Json.put(Json.ok("上传成功"), "file", file, "miniFile", file.deepCopy());
    }

    /** /files/NAME, or the app's image hosts' /app/NAME and /images/NAME: a seed or uploaded file, or null when there is none. */
    Object download(Req r) {
        return st.files.get(r.path.substring(r.path.indexOf('/', 1) + 1));
    }

    /** /barcode/image: a QR code PNG of the content param (also read as text or url), or null when there is none. */
    Object barcode(Req r) throws IOException {
        String content = r.p("content", "text", "url");
        if (content.isEmpty()) {
            return null;
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            MatrixToImageWriter.writeToStream(new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, 300, 300,
                    Map.of(EncodeHintType.CHARACTER_SET, "UTF-8")), "PNG", png);
        } catch (WriterException e) {
            throw new IllegalArgumentException(e);
        }
        return new Store.StoredFile("barcode.png", png.toByteArray());
    }

    /** /down_do/downResource: a free report's PDF for a logged-in user (quickLogonKey param or cookie). */
    Object downResource(Req r) {
        if (me(r) == null) {
            return needLogin();
        }
        JsonObject rep = Store.find(st.list("reports"), "reportId", r.p("resourceId"));
        return rep == null ? Json.fail("资源不存在") : st.files.get(Json.s(rep, "reportFile"));
    }
}
