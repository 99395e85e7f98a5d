/*
 * Declares no fields of its own; it serves purely as a BaseInfo subtype.
 */
package com.evvinor.pedata.info;

import com.evvinor.pedata.base.BaseInfo;

public class SendNewTimelineInfo extends BaseInfo{
}
