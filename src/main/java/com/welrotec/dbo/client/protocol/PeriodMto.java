package com.welrotec.dbo.client.protocol;

import com.welrotec.dbo.client.protocol.temporal.LocalDateMto;

import java.util.Date;

/**
 * Период времени.
 */
@Deprecated
public class PeriodMto {

    private LocalDateMto start;
    /**
     * Protected, unlike start, so subclasses can assign the end directly.
     */
    protected LocalDateMto end;

    public PeriodMto() {
    }

    /**
     * Either bound may be null; the getters document null as "not set".
     */
    public PeriodMto(LocalDateMto start, LocalDateMto end) {
        this.start = start;
        this.end = end;
    }

    /**
     * Создаёт период на основании дат.
     *
     * @param start начало периода
     * @param end   окончание периода
     * @deprecated Используйте {@link #PeriodMto(LocalDateMto, LocalDateMto)}.
     */
    @Deprecated
    public PeriodMto(Date start, Date end) {
        // Converts both Date values through LocalDateMto.of. What a null argument does depends on
        // that method.
        this(LocalDateMto.of(start), LocalDateMto.of(end));
    }

    /**
     * Возвращает дату окончания периода.
     *
     * @return дата окончания или <code>null</code>, если не установлена.
     */
    public LocalDateMto getEnd() {
        return end;
    }


    /**
     * Возвращает дату начала периода.
     *
     * @return дата начала или <code>null</code>, если не установлена.
     */
    public LocalDateMto getStart() {
        return start;
    }

    /**
     * Устанавливает дату окончания периода.
     *
     * @param end дата окончания.
     */
    public void setEnd(LocalDateMto end) {
        this.end = end;
    }

    /**
     * Устанавливает дату начала периода.
     *
     * @param start дата начала.
     */
    public void setStart(LocalDateMto start) {
        this.start = start;
    }
}
