/*
 * Checks how NetReponseResultParser turns JSON reply strings into lists of BaseInfo rows. A row
 * read from the data carries error -1, and a failed or empty reply comes back as a single row with
 * error 1 and a message. The three tests call parse methods for list replies, single-object
 * replies and replies without a total field, then read fields off the returned rows. Unparseable
 * text is the one case shown that yields an empty list instead of an error row.
 */
package com.evvinor.pedata.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evvinor.pedata.base.BaseInfo;
import com.evvinor.pedata.info.AttentionPrjListInfo;
import com.evvinor.pedata.info.BillListInfo;
import com.evvinor.pedata.info.CollectCheckInfo;
import com.evvinor.pedata.info.CollectListInfo;
import com.evvinor.pedata.info.ShoppingListInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NetReponseResultParserTest {

    /**
     * Each test calls parse methods on this instance and checks only the lists they return.
     */
    private final NetReponseResultParser parser = NetReponseResultParser.getInstance();

    @Test
    public void listReplyGivesOneRowPerItemNoRecordOrTheFailure() {
        // Two items in the data array give two rows. Each row also takes the top-level msg, as the
        // "ok" on the second row shows.
        List<BaseInfo> rows = parser.parseAttentionPrjList("{\"success\":true,\"msg\":\"ok\",\"data\":["
                + "{\"tagId\":\"7\",\"tagName\":\"AI\"},{\"tagId\":\"8\",\"tagName\":\"Bio\"}]}");
        assertEquals(2, rows.size());
        AttentionPrjListInfo second = (AttentionPrjListInfo) rows.get(1);
        assertEquals(-1, second.error);
        assertEquals("8", second.tagId);
        assertEquals("Bio", second.tagName);
        assertEquals("ok", second.msg);

        // A successful reply with no data array still gives one row, with error 1 and the fixed
        // no-record message, so callers never get an empty list here.
        List<BaseInfo> empty = parser.parseAttentionPrjList("{\"success\":true,\"msg\":\"ok\"}");
        assertEquals(1, empty.size());
        assertEquals(1, empty.get(0).error);
        assertEquals("没有记录", empty.get(0).msg);

        // When success is false, the single error row carries the server's msg unchanged.
        List<BaseInfo> refused = parser.parseAttentionPrjList("{\"success\":false,\"msg\":\"请先登录\"}");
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

        // isCollect stays false even though the reply says true, because the fields are read only
        // when success is true.
        CollectCheckInfo no = (CollectCheckInfo) parser.parseCollectCheck(
                "{\"success\":false,\"msg\":\"未登录\",\"isCollect\":true}").get(0);
        assertEquals(1, no.error);
        assertEquals("未登录", no.msg);
        assertFalse(no.isCollect);

        // Text that is not JSON gives an empty list, unlike the one-row error of a reply that
        // parses.
        assertTrue(parser.parseCollectCheck("not json").isEmpty());
    }

    @Test
    public void aReplyWithoutTotalIsStillRead() {
        // The collect array is read even though the reply has no total field.
        List<BaseInfo> collects = parser.parseCollectList("{\"success\":true,\"msg\":\"\",\"collect\":[{\"dataId\":\"o001\"}]}");
        assertEquals(1, collects.size());
        assertEquals("o001", ((CollectListInfo) collects.get(0)).dataId);

        // Detail replies hold one object under data, not an array, and it becomes the single
        // returned row.
        BillListInfo bill = (BillListInfo) parser.parseBillDetail(
                "{\"success\":true,\"msg\":\"\",\"data\":{\"BId\":\"b1\",\"billName\":\"清科\"}}").get(0);
        assertEquals(-1, bill.error);
        assertEquals("清科", bill.billName);

        ShoppingListInfo address = (ShoppingListInfo) parser.parseShoppingDetail(
                "{\"success\":true,\"msg\":\"\",\"data\":{\"adId\":\"a1\",\"surname\":\"张三\"}}").get(0);
        assertEquals(-1, address.error);
        assertEquals("张三", address.surname);
    }
}
