// Part of the stand-in backend (see StandInServer): what the web pages and the ID-card / face checks
// call. Signed uploads, the user's real-name (face verification) info, the face sign,
// face id and compare calls, the Guangzhou regulator's class login, class info, log and its
// platform's photo/video checks, and the PDF files the pages open. There is no face engine here:
// two photos are as similar as their bytes are alike (the same picture scores 100).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class WebEndpoints implements StandInServer.Area {
    static final int PASS_SCORE = 80;
    static final String UC = "uc/userloginandreg/";
    static final String GZ = "regulatory-platform-api/api/v1/";

    @Override
    public String name() {
        return "web";
    }

    @Override
    public void register(StandInServer.Routes r) {
        r.on(UC + "queryUserFaceVerification", req -> faceInfo(req.store, req.userId()));
        // multipart productId, sign = md5(timestamp), timestamp, file; answers the stored name
        r.on("File/upload", req -> {
            Map<String, byte[]> parts = multipart(req);
            String timestamp = text(parts.get("timestamp"));
            if (parts.get("file") == null || !md5(timestamp).equals(text(parts.get("sign")))) {
                throw new StandInServer.Fail(1, "上传签名错误");
            }
            String name = "upload/" + req.store.nextId("uploads") + ".jpg";
            JsonObject row = new JsonObject();
            row.addProperty("name", name);
            row.addProperty("productId", text(parts.get("productId")));
            row.addProperty("data", Base64.getEncoder().encodeToString(parts.get("file")));
            req.store.insert("uploads", row);
            return name;
        });
        r.on("api/TencentCommon/getFaceRecognitionSign", req -> {
            JsonObject sign = new JsonObject();
            sign.addProperty("orderNo", "FACE" + req.store.nextId("faceSigns"));
            sign.addProperty("nonceStr", UUID.randomUUID().toString().replace("-", ""));
            sign.addProperty("sign", md5(sign.get("orderNo").getAsString() + sign.get("nonceStr").getAsString()
                    + str(req.json(), "userId")));
            req.store.insert("faceSigns", sign.deepCopy());
            return sign;
        });
        // the live photo against the ID card's, for an order whose sign this server issued
        r.bare("api/server/getfaceid", req -> {
            JsonObject b = req.json();
            JsonObject issued = req.store.find("faceSigns", "orderNo", str(b, "orderNo"));
            JsonObject answer = new JsonObject();
            JsonObject result = new JsonObject();
            answer.addProperty("bizSeqNo", UUID.randomUUID().toString());
            answer.addProperty("transactionTime", String.valueOf(System.currentTimeMillis()));
            result.addProperty("orderNo", str(b, "orderNo"));
            if (issued == null || !issued.get("sign").getAsString().equals(str(b, "sign"))
                    || !issued.get("nonceStr").getAsString().equals(str(b, "nonce"))) {
                answer.addProperty("code", "66660004");
                answer.addProperty("msg", "签名校验失败");
            } else if (similarity(decode(str(b, "photoStr")), decode(str(b, "sourcePhotoStr"))) < PASS_SCORE) {
                answer.addProperty("code", "66660015");
                answer.addProperty("msg", "人脸比对不通过");
            } else {
                answer.addProperty("code", "0");
                answer.addProperty("msg", "请求成功");
                result.addProperty("faceId", UUID.randomUUID().toString().replace("-", ""));
                result.addProperty("success", true);
            }
            answer.add("result", result);
            return answer;
        });
        r.on("learn/CourseResourceVerify/saveFaceRecognitionInfo", req -> {
            JsonObject row = req.json().deepCopy();
            row.addProperty("userId", req.userId());
            req.store.insert("faceResults", row);
            return "保存成功";
        });
        // a captured photo (an upload's name) against the user's real-name photo
        r.on("api/TencentCommon/getCompareFace", req -> {
            int score = similarity(upload(req.store, str(req.json(), "photo")),
                    upload(req.store, str(faceInfo(req.store, req.userId()), "idcardPhoto")));
            if (score < PASS_SCORE) {
                throw new StandInServer.Fail(2, "人像比对未通过");
            }
            JsonObject o = new JsonObject();
            o.addProperty("score", String.valueOf(score));
            o.addProperty("requestId", UUID.randomUUID().toString());
            o.addProperty("faceModelVersion", "3.0");
            return o;
        });
        r.on("classStudentInfo/login", req -> {
            JsonObject student = req.store.find("gzjgStudents", "userId", req.userId());
            if (student == null) {
                throw new StandInServer.Fail(1, "未找到班级学员信息");
            }
            return student;
        });
        r.on("gzsupervise/getClassInfo", req -> {
            JsonObject found = req.store.find("gzjgClasses", "classCode", str(req.json(), "classCode"));
            if (found == null) {
                throw new StandInServer.Fail(1, "班级不存在");
            }
            return found;
        });
        r.on("gzsupervise/recordInterfaceInfo", req -> {
            JsonObject row = req.json().deepCopy();
            row.addProperty("userId", req.userId());
            req.store.insert("gzjgLogs", row);
            return "保存成功";
        });
        r.bare(GZ + "getFaceCompareConfig", req -> regulator(req, (student, data, out) -> {
            out.addProperty("bizCode", "BIZ" + req.store.nextId("gzjgBiz"));
            out.addProperty("expiresTime", String.valueOf(System.currentTimeMillis() + 600_000));
            JsonObject biz = new JsonObject();
            biz.addProperty("bizCode", out.get("bizCode").getAsString());
            req.store.insert("gzjgBiz", biz);
            return true;
        }));
        r.bare(GZ + "thirdFaceCompare", req -> regulator(req, (student, data, out) -> {
            if (req.store.find("gzjgBiz", "bizCode", str(data, "bizCode")) == null) {
                out.addProperty("result", 0);
                out.addProperty("msg", "比对业务已失效");
            } else {
                boolean same = similarity(decode(str(data, "target")),
                        upload(req.store, str(faceInfo(req.store, student.get("userId").getAsString()), "idcardPhoto"))) >= PASS_SCORE;
                out.addProperty("result", same ? 1 : 0);
                out.addProperty("msg", same ? "比对通过" : "人脸识别未通过,请继续!");
            }
            return true;
        }));
        r.bare(GZ + "submitRecordVideoUrl", req -> regulator(req, (student, data, out) -> {
            String url = str(data, "recordVideoUrl");
            boolean stored = req.store.find("uploads", "name", url.substring(url.indexOf("/file/") + 6)) != null;
            out.addProperty("result", stored ? 1 : 0);
            out.addProperty("msg", stored ? "视频已提交" : "视频不存在");
            return stored;
        }));
        // a PDF rendered from its pages' text (table webPdfs)
        r.file("files/course-guide.pdf", req -> pdf(req.store.find("webPdfs", "name", "course-guide.pdf")));
    }

    interface RegulatorCall {
        boolean answer(JsonObject student, JsonObject data, JsonObject returnData);
    }

    /** The regulator's bare answer {returnCode, returnMsg, returnData}; the acceptToken header names the student. */
    static JsonObject regulator(StandInServer.Req req, RegulatorCall call) {
        JsonObject body = req.json();
        JsonObject headers = body.has("headers") ? body.getAsJsonObject("headers") : new JsonObject();
        JsonObject data = body.has("data") ? body.getAsJsonObject("data") : new JsonObject();
        JsonObject student = req.store.find("gzjgStudents", "acceptToken", str(headers, "userToken"));
        JsonObject answer = new JsonObject();
        JsonObject out = new JsonObject();
        if (student == null || !student.get("studentUserCode").getAsString().equals(str(data, "studentUserCode"))) {
            answer.addProperty("returnCode", "401");
            answer.addProperty("returnMsg", "用户令牌无效");
            return answer;
        }
        boolean ok = call.answer(student, data, out);
        answer.addProperty("returnCode", ok ? "0" : "1");
        answer.addProperty("returnMsg", out.has("msg") ? out.get("msg").getAsString() : "成功");
        answer.add("returnData", out);
        return answer;
    }

    /** the user's real-name row (created empty: not verified) */
    static JsonObject faceInfo(Store store, String userId) {
        JsonObject info = store.find("faceInfos", "userId", userId);
        if (info == null) {
            info = new JsonObject();
            info.addProperty("userId", userId);
            info.addProperty("faceVerification", 0);
            store.insert("faceInfos", info);
        }
        return info;
    }

    static byte[] upload(Store store, String name) {
        JsonObject row = store.find("uploads", "name", name);
        if (row == null) {
            throw new StandInServer.Fail(1, "图片不存在");
        }
        return Base64.getDecoder().decode(row.get("data").getAsString());
    }

    /** 100 for the same bytes, else the share of equal bytes over the longer picture */
    static int similarity(byte[] a, byte[] b) {
        if (a.length == 0 || b.length == 0) {
            return 0;
        }
        int same = 0;
        for (int i = 0; i < Math.min(a.length, b.length); i++) {
            if (a[i] == b[i]) {
                same++;
            }
        }
        return same * 100 / Math.max(a.length, b.length);
    }

    static byte[] decode(String base64) {
        try {
            return Base64.getMimeDecoder().decode(base64);
        } catch (IllegalArgumentException e) {
            return new byte[0];
        }
    }

    static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    static String text(byte[] b) {
        return b == null ? "" : new String(b, StandardCharsets.UTF_8);
    }

    static String md5(String value) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (byte x : MessageDigest.getInstance("MD5").digest(value.getBytes(StandardCharsets.UTF_8))) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    /** multipart/form-data fields by name */
    static Map<String, byte[]> multipart(StandInServer.Req req) {
        Map<String, byte[]> parts = new HashMap<>();
        String type = String.valueOf(req.header("Content-Type"));
        String body = new String(req.body(), StandardCharsets.ISO_8859_1);
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            int at = part.indexOf("name=\"");
            if (split < 0 || at < 0 || at > split) {
                continue;
            }
            String name = part.substring(at + 6, part.indexOf('"', at + 6));
            String content = part.substring(split + 4, part.length() - 2);
            parts.put(name, content.getBytes(StandardCharsets.ISO_8859_1));
        }
        return parts;
    }

    /** a PDF with one page per entry of the row's "pages", each showing its text */
    static byte[] pdf(JsonObject row) {
        if (row == null) {
            throw new StandInServer.Fail(404, "文件不存在");
        }
        JsonArray pages = row.getAsJsonArray("pages");
        int n = pages.size();
        java.util.List<Integer> offsets = new java.util.ArrayList<>();
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        StringBuilder kids = new StringBuilder();
        for (int i = 0; i < n; i++) {
            kids.append(4 + 2 * i).append(" 0 R ");
        }
        String[] obj = new String[3 + 2 * n];
        obj[0] = "<< /Type /Catalog /Pages 2 0 R >>";
        obj[1] = "<< /Type /Pages /Kids [" + kids + "] /Count " + n + " >>";
        obj[2] = "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>";
        for (int i = 0; i < n; i++) {
            String text = pages.get(i).getAsString().replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
            String stream = "BT /F1 18 Tf 72 720 Td (" + text + ") Tj ET";
            obj[3 + 2 * i] = "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Resources << /Font << /F1 3 0 R >> >> /Contents "
                    + (5 + 2 * i) + " 0 R >>";
            obj[4 + 2 * i] = "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream";
        }
        for (int i = 0; i < obj.length; i++) {
            offsets.add(out.length());
            out.append(i + 1).append(" 0 obj\n").append(obj[i]).append("\nendobj\n");
        }
        int xref = out.length();
        out.append("xref\n0 ").append(obj.length + 1).append("\n0000000000 65535 f \n");
        for (int off : offsets) {
            out.append(String.format("%010d 00000 n \n", off));
        }
        out.append("trailer\n<< /Size ").append(obj.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return out.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}
