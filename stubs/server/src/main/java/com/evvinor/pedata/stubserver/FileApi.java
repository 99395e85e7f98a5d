package com.evvinor.pedata.stubserver;

import com.google.gson.JsonObject;

/** Uploads (/file-upload) and the files served back (/files/NAME, /down_do/downResource). */
final class FileApi extends Api {

    FileApi(Store st) {
        super(st);
    }

    /** /file-upload (multipart): keeps the file and answers where it can be downloaded. */
    Object upload(Req r) {
        if (r.file == null || r.file.data().length == 0) {
            return Json.fail("没有上传文件");
        }
        String original = r.file.name();
        int dot = original.lastIndexOf('.');
        String ext = dot < 0 ? "" : original.substring(dot + 1).toLowerCase();
        String fileId = st.nextId("F");
        String name = ext.isEmpty() ? fileId : fileId + "." + ext;
        st.files.put(name, new Store.StoredFile(name, r.file.data()));
        JsonObject file = Json.obj("fileExt", ext, "fileId", fileId, "fileName", original,
                "filePath", Store.fileUrl(r, name), "fileSize", String.valueOf(r.file.data().length));
        return Json.put(Json.ok("上传成功"), "file", file, "miniFile", file.deepCopy());
    }

    /** /files/NAME: a seed or uploaded file, or null when there is none. */
    Object download(Req r) {
        return st.files.get(r.path.substring("/files/".length()));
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
