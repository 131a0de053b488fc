-- Sample database of the connector test servlet (H2, in memory): run by the JDBC URL's INIT
-- on each new connection, so it only creates what is missing.
CREATE TABLE IF NOT EXISTS REGIONS(CODE VARCHAR(4) PRIMARY KEY, NAME VARCHAR(40));
CREATE TABLE IF NOT EXISTS SALES(ID INT PRIMARY KEY, REGION VARCHAR(4), AMOUNT DECIMAL(10,2));
MERGE INTO REGIONS KEY(CODE) VALUES ('EAST', 'East'), ('WEST', 'West'), ('NRTH', 'North');
MERGE INTO SALES KEY(ID) VALUES (1, 'EAST', 10.50), (2, 'WEST', 20.00), (3, 'NRTH', 7.25), (4, 'EAST', 3.10);
