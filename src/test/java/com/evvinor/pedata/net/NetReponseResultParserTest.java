/*
 * Feeds JSON strings straight to the NetReponseResultParser singleton and checks the rows it
 * returns. A list reply gives one row per data item, each carrying the reply's msg. A success
 * without data, or a failure, gives a single error row. A single-object reply fills its fields
 * only on success, and text that is not JSON yields an empty list.
 */
package com.evvinor.pedata.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evvinor.pedata.base.BaseInfo;
import com.evvinor.pedata.info.AttentionPrjListInfo;
import com.evvinor.pedata.info.CollectCheckInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NetReponseResultParserTest {

    private final NetReponseResultParser parser = NetReponseResultParser.getInstance();

    @Test
    public void listReplyGivesOneRowPerItemNoRecordOrTheFailure() {
        List<BaseInfo> rows = parser.parseAttentionPrjList("{\"success\":true,\"msg\":\"ok\",\"data\":["
                + "{\"tagId\":\"7\",\"tagName\":\"AI\"},{\"tagId\":\"8\",\"tagName\":\"Bio\"}]}");
        assertEquals(2, rows.size());
        AttentionPrjListInfo second = (AttentionPrjListInfo) rows.get(1);
        assertEquals(-1, second.error);
        assertEquals("8", second.tagId);
        assertEquals("Bio", second.tagName);
        // The top-level msg is copied onto every item row, not just the first.
        assertEquals("ok", second.msg);

        List<BaseInfo> empty = parser.parseAttentionPrjList("{\"success\":true,\"msg\":\"ok\"}");
        // A success with no data array still yields one row, with error 1 and the fixed no-record
        // message.
        assertEquals(1, empty.size());
        assertEquals(1, empty.get(0).error);
        assertEquals("没有记录", empty.get(0).msg);

        List<BaseInfo> refused = parser.parseAttentionPrjList("{\"success\":false,\"msg\":\"请先登录\"}");
        // success false gives one row with error 1 and the server's msg passed through.
        assertEquals(1, refused.size());
        assertEquals(1, refused.get(0).error);
        assertEquals("请先登录", refused.get(0).msg);
    }

    @Test
    public void singleReplyReadsItsFieldsOnlyOnSuccess() {
        CollectCheckInfo yes = (CollectCheckInfo) parser.parseCollectCheck(
                "{\"success\":true,\"msg\":\"\",\"total\":3,\"isCollect\":true}").get(0);
        assertEquals(-1, yes.error);
        assertEquals(3, yes.total);
        assertTrue(yes.isCollect);

        CollectCheckInfo no = (CollectCheckInfo) parser.parseCollectCheck(
                "{\"success\":false,\"msg\":\"未登录\",\"isCollect\":true}").get(0);
        assertEquals(1, no.error);
        assertEquals("未登录", no.msg);
        // On failure isCollect stays false even though the JSON says true, because fields are read
        // only on success.
        assertFalse(no.isCollect);

        // Unparseable text gives no rows at all, not an error row.
        assertTrue(parser.parseCollectCheck("not json").isEmpty());
    }
}
