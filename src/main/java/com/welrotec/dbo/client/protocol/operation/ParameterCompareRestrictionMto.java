package com.welrotec.dbo.client.protocol.operation;

/**
 * Ограничение, сравнивающее значение текущего параметра со значением другого параметра.
 */
public class ParameterCompareRestrictionMto extends RestrictionMto {

    /**
     * Compares this parameter's value with the value of the parameter named by parameterId, using
     * operator.
     */
    private CompareOperatorMto operator;
    private String parameterId;

    /**
     * @return оператор сравнения
     */
    public CompareOperatorMto getOperator() {
        return this.operator;
    }

    /**
     * @return идентификатор параметра, с которым происходит сравнение
     */
    public String getParameterId() {
        return parameterId;
    }

    public void setOperator(CompareOperatorMto operator) {
        this.operator = operator;
    }

    public void setParameterId(String parameterId) {
        this.parameterId = parameterId;
    }

    @Override
    public String toString() {
        return "ParameterCompareRestrictionMto{" +
                "operator=" + operator +
                ", parameterId='" + parameterId + '\'' +
                '}';
    }

}
